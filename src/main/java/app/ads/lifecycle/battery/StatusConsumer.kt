/*
 * Receives the ad status that AdLifecycleWatcher.showAd asks AdDialogOpener.open to report, logs
 * it, and maps two statuses to navigation events. The match is by enum ordinal, so reordering the
 * AdStatus constants changes which statuses call EventDispatcher.onNavigate.
 */
package app.ads.lifecycle.battery

import app.fragment.util.Logger
import androidx.core.util.Consumer
import app.console.report.EventDispatcher
import support.text.StringDecoder as ByteDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object StatusConsumer : Consumer<AdStatus?> {
    override fun accept(adStatus: AdStatus?) {
        Logger.logError(
            ByteDecoder.decode(
                byteArrayOf(),
                32
            ),
            ByteDecoder.decode(
                byteArrayOf(),
                151
            ) + adStatus
        )
        // A null status gives a null ordinal and falls to the else branch, as does any ordinal
        // other than 3 or 4.
        when (adStatus?.ordinal) {
            3 -> {
                EventDispatcher.onNavigate(
                    ByteDecoder.decode(
                        byteArrayOf(),
                        22
                    )
                )
            }

            4 -> {
                EventDispatcher.onNavigate(
                    ByteDecoder.decode(
                        byteArrayOf(),
                        106
                    )
                )
            }

            else -> {}
        }
    }
}
