/*
 * Copies each WebView load-progress update into the host's progress LiveData after the default
 * chrome handling runs.
 */
package app.webview

import android.webkit.WebChromeClient
import android.webkit.WebView

class ProgressChromeClient(private val host: WebHost) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        host.progress.setValue(newProgress)
    }
}
