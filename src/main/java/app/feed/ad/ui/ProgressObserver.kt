/*
 * Picks how a feed record is shown by comparing its footer with decoded keys. Three keys map to a
 * delegate or adapter class, and every other footer gets the result of the adapter's baked for
 * that record.
 */
package app.feed.ad.ui

import support.text.StringDecoder as AdFramework
import ads.ui.templates.BaseRecord
import support.text.StringDecoder as ByteStringDecoder
import kotlin.jvm.internal.Lambda

class ProgressObserver(
    val adapter: BaseAdAdapter,
) : Lambda<Any>(2), (Int, BaseRecord) -> Any {
    override fun invoke(position: Int, record: BaseRecord): Any {
        // Keys are tried in order and the position argument is not used.
        return when (record.footer) {
            AdFramework.decode(byteArrayOf(), 165) -> NewFeedAdDelegate::class
            AdFramework.decode(byteArrayOf(), 31) -> adapter.baked(record)
            ByteStringDecoder.decode(byteArrayOf(), 154) -> NewFeedImageAdapter::class
            ByteStringDecoder.decode(byteArrayOf(), 54) -> VideoFeedAdapter::class
            else -> adapter.baked(record)
        }
    }
}
