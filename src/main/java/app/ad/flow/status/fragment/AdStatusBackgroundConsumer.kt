/*
 * Logs each bottom-slot ad event, forwards its status to the fragment's bottom-ad callback, and
 * for ordinal 3 sets the fragment's root background to a white color resource.
 */
package app.ad.flow.status.fragment

import app.startup.tasks.ConfigHolder
import ads.ui.templates.AdColors
import app.ad.model.AnyAdSlotKey as AdSlotKey
import androidx.core.util.Consumer
import support.text.StringDecoder as ByteStringDecoder

class AdStatusBackgroundConsumer(val fragment: UnlockRedPackFragment) : Consumer<AdSlotKey> {
    override fun accept(event: AdSlotKey) {
        ConfigHolder.createSecondaryIntent().log(ByteStringDecoder.decode(byteArrayOf(), 232) + event)
        // Feeds the bottom callback, unlike AdEventConsumer, which feeds the top one.
        fragment.bottomAdCallback.accept(event.status)
        // switch the page to a white background on this status
        if (event.status.ordinal == 3) {
            fragment.binding.root.setBackgroundResource(AdColors.OpenColorWhite)
        }
    }
}
