/*
 * Connects a WebView to the embedded-ad flow. onInit wires an EmbedAdDisplayAdapter to an
 * EmbedAdDisplay listener and shows ads in whichever containers it still has. It then creates a
 * JsBridge that the adapter keeps as its embed handle. After each page load, and only when enabled
 * is true, the bridge runs its script with the container height. onInit must run first, or
 * jsBridge stays null and page loads do nothing.
 */
package o0oO0O00.oO00OOo0.o0OOOoo.ooO0oOo0.o00O0oOo.embedads

import android.content.Context
import android.webkit.WebView
import app.js.bridge.core.JsBridge
import app.js.bridge.core.eval.args.StringArg
import core.base.lib.common.util.log.VLog
import app.web.download.WebViewListener
import com.dravarex.ads.embed.EmbedAdDisplayAdapter
import androidx.lifecycle.LifecycleOwner

/**
 * 在特定网站注入js，展示广告
 */
class JsInjectInterruptHandler(val enabled: Boolean = false) : WebViewListener {
    /**
     * Null until onInit runs; while null, onPageLoaded skips the script.
     */
    var jsBridge: JsBridge? = null

    override fun onInit(context: Context, client: LifecycleOwner, webView: WebView) {
        val displayAdapter = EmbedAdDisplayAdapter()
        displayAdapter.listener = EmbedAdDisplay()
        // A missing container is skipped, so either ad, or both, may not be shown.
        displayAdapter.embedContainer?.get()?.let { displayAdapter.showAd(it, EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED) }
        displayAdapter.bottomContainer?.get()?.let { displayAdapter.showAd(it, EmbedAdDisplayAdapter.EmbedAdType.BOTTOM_BOX) }

        jsBridge = JsBridge(webView, displayAdapter).apply {
            // The script reuses an element with id adph-ads if one exists. Otherwise it inserts a
            // div of containerHeight px before the first article element. Either way it reports
            // the element's page offset through window.java_obj.displayNativeAd. Pages without an
            // article get nothing.
            jsCode = " function(containerHeight) {\n    function getPoint(obj) { var t = obj.offsetTop; var l = obj.offsetLeft; while (obj = obj.offsetParent) { t += obj.offsetTop; l += obj.offsetLeft; } return { top: t, left: l }; };\n\n    var eleId = \"adph-ads\";\n    var container = document.getElementById(eleId);\n    if (container) { window.java_obj.displayNativeAd(JSON.stringify(getPoint(container))); return; };\n\n    var articleElem = document.getElementsByTagName('article')[0];\n    if (articleElem == null) {return;};\n    var containerEle = document.createElement('div');\n    containerEle.id = eleId;\n    containerEle.style = \"display: block; width: 100%; height:\" + containerHeight +\"px; position: relative;\";\n    var p = document.createElement('br');\n    containerEle.appendChild(p);\n\n    articleElem.parentElement.insertBefore(containerEle, articleElem);\n    window.java_obj.displayNativeAd(JSON.stringify(getPoint(containerEle)));\n}\n    "
        }
        displayAdapter.embedHandle = jsBridge
    }

    override fun onPageLoaded(webView: WebView, url: String) {
        // With the default enabled value of false, no script runs.
        if (enabled) {
            jsBridge?.let {
                VLog.scoped("embed").log("on embed page finished. wall call js")
                VLog.scoped("embed").log("call js on: $url")
                // The height goes in as a string and the script joins it into the CSS height in
                // px.
                it.evaluator.evaluate(it.jsCode, StringArg(it.containerHeight.toString()))
            }
        }
    }
}
