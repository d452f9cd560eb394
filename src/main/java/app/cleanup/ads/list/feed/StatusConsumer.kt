/*
 * Forwards each slot status from an ad load to the adapter's adStatusConsumer; the key must be
 * non-null because it is dereferenced with !!.
 */
package app.cleanup.ads.list.feed

import app.cleanup.ads.list.feed.AnySlotKey as AdSlotKey
import app.ad.entry.AdConfig
import androidx.core.util.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdSource

class StatusConsumer<T>(val adapter: NativeAdAdapter) :
    Consumer<AdSlotKey?> {
    override fun accept(adSlotKey: AdSlotKey?) {
        val source: AdSource = (adSlotKey!!.value as AdConfig).source
        adapter.adStatusConsumer.accept(adSlotKey.status)
    }
}
