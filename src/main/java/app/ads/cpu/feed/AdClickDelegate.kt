/*
 * Sets up the click binding for a feed item. If the record's label matches a decoded value, it
 * first dispatches an event with the record's description. It then takes the article inside a
 * SectionModel or CpuNativeAd. A CpuFeedData article binds and handles the click itself, and any
 * other record goes to the wrapped binder.
 */
package app.ads.cpu.feed

import android.view.View
import app.console.report.EventDispatcher
import ads.ui.templates.Article
import ads.ui.templates.BaseRecord
import ads.ui.templates.ImageBinder
import ads.ui.templates.SectionModel
import support.text.StringDecoder as ByteStringDecoder
import support.text.StringDecoder as ByteTextDecoder

class AdClickDelegate(val delegate: ImageBinder?) : ImageBinder {
    override fun bind(record: BaseRecord, view: View) {
        ByteTextDecoder.decode(byteArrayOf(), 250)
        if (record.label == ByteStringDecoder.decode(byteArrayOf(), 74)) {
            val arguments = LinkedHashMap<String, String>()
            arguments[ByteStringDecoder.decode(byteArrayOf(), 213)] =
                record.description.toString()
            EventDispatcher.dispatchEvent(
                ByteStringDecoder.decode(byteArrayOf(), 55),
                arguments
            )
        }
        ByteTextDecoder.decode(byteArrayOf(), 78)

        // Only these two record kinds carry an article, so any other record gets null and falls
        // through to the delegate.
        val source: Article? = when(record) {
            is SectionModel -> record.source
            is CpuNativeAd -> record.ad
            else -> null
        }

        // Feed items from the CPU SDK handle their own clicks; everything else goes to the delegate.
        if (source is CpuFeedData) {
            source.viewBinder?.accept(view)
            source.cpuData.handleClick(view)
        } else {
            // When the delegate is null the click is left unbound.
            delegate?.bind(record, view)
        }
    }
}
