/*
 * Registered as an ARouter route, it maps interrupt ids to WebView listeners. One id, built from
 * bytes at run time, gets a JsInjectInterruptHandler; every other id gets DefaultInterruptHandler,
 * whose callbacks do nothing.
 */
package o0oO0O00.oO00OOo0.o0OOOoo.ooO0oOo0.o00O0oOo.embedads

import android.content.Context
import android.webkit.WebView
import app.web.download.WebViewListener
import support.text.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.web.WebViewInterruptServer
import androidx.lifecycle.LifecycleOwner

/**
 * 拦截Web，注入广告网页
 */
@Route(path = "/pipeext/web/interrupt")
class WebInterruptServer : WebViewInterruptServer {
    override fun init(context: Context) {}

    /**
     * Each call returns a new handler, so WebViews share no handler state.
     */
    override fun resolveInterrupt(id: String): WebViewListener {
        return when (id) {
            StringDecoder.decode(byteArrayOf(), 185) -> JsInjectInterruptHandler()
            else -> DefaultInterruptHandler()
        }
    }

    class DefaultInterruptHandler : WebViewListener {
        override fun onInit(context: Context, client: LifecycleOwner, webView: WebView) {}
        override fun onPageLoaded(webView: WebView, url: String) {}
    }

    companion object {
        /**
         * Runs once, when the class is first initialized.
         */
        init {
            // 类加载时执行的解码调用，结果未使用
            StringDecoder.decode(byteArrayOf(), 76)
        }
    }
}
