package app.js.bridge.core.eval

import android.webkit.WebView

/** Runs JavaScript functions in [webView]. */
class JsEvaluator(private val webView: WebView) {
    /** Calls the function whose source is [function] with [args] (each written by its toString). */
    fun evaluate(function: String, vararg args: Any) {
        val script = "(" + function + ")(" + args.joinToString(",") + ")"
        webView.post { webView.evaluateJavascript(script, null) }
    }
}
