/*
 * Handles WebView download requests by passing the URL to a lazily resolved downloader. Requests
 * with a null or empty URL, or a content length of zero or less, are logged and dropped. The
 * downloader lookup runs on the first request that passes these checks, and its result, including
 * null, is kept for later requests.
 */
package app.web.download

import android.webkit.DownloadListener
import app.base.common.core.util.log.DebugLog
import support.text.StringDecoder as ByteDecoder
import support.text.StringDecoder as TextDecoder

class WebDownloadListener : DownloadListener {

    private val downloaderLazy = lazy(DownloaderProvider)

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        if (url.isNullOrEmpty()) {
            DebugLog.warn(ByteDecoder.decode(byteArrayOf(), 65))
            return
        }
        if (contentLength <= 0) {
            DebugLog.warn(TextDecoder.decode(byteArrayOf(), 190))
            return
        }
        if (downloaderLazy.value != null) {
            DebugLog.info(TextDecoder.decode(byteArrayOf(), 53) + url + "]")
            downloaderLazy.value?.download(url)
        } else {
            DebugLog.warn(TextDecoder.decode(byteArrayOf(), 34))
        }
    }
}
