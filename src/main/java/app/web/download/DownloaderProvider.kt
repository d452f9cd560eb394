/*
 * Looks up a downloader through router navigation, giving null when the result is not an
 * IDownloader.
 */
package app.web.download

import com.tz.gg.pipe.web.IDownloader
import app.router.core.impl.launch.ArouterService
import support.text.StringDecoder as TextDecoder

object DownloaderProvider : () -> IDownloader? {
    override fun invoke(): IDownloader? {
        return ArouterService.getInstance()
            .build(TextDecoder.decode(byteArrayOf(), 80))
            .navigation() as? IDownloader
    }
}
