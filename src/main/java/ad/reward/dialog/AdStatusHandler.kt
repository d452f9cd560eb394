/*
 * Handles ad status changes by ordinal: at ordinal 3 it records an ad show and reports a
 * navigation event, at ordinal 4 it only reports navigation.
 */
package ad.reward.dialog

import app.ad.reward.common.record.AdShowRecorder
import support.text.StringDecoder as ByteStringDecoder
import app.console.report.EventDispatcher
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusHandler(private val handler: GiftBigDialog) : (AdStatus) -> Unit {

    override fun invoke(status: AdStatus) {
        // Matching on the ordinal ties behavior to the declaration order of AdStatus; any other
        // ordinal does nothing.
        when (status.ordinal) {
            3 -> {
                AdShowRecorder.record()
                EventDispatcher.onNavigate(ByteStringDecoder.decode(byteArrayOf(), 228))
            }
            4 -> EventDispatcher.onNavigate(ByteStringDecoder.decode(byteArrayOf(), 169))
        }
    }
}
