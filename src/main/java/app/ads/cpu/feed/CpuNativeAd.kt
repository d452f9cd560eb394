/*
 * Adapts a CpuFeedData to BaseRecord by forwarding its article fields to the record's text
 * properties and wrapping each tag in an ImageViewAction. bind reports an impression to the Baidu
 * data.
 */
package app.ads.cpu.feed

import android.view.View
import ads.ui.templates.BaseRecord
import ads.ui.templates.ImageViewAction
import ads.ui.templates.ViewRenderer
import app.anim.filter.LoggerFactory
import support.text.StringDecoder as ByteStringDecoder

class CpuNativeAd(
    id: String,
    val ad: CpuFeedData
) : BaseRecord(id) {
    /**
     * Computed once at construction. Null tags give an empty list rather than null.
     */
    val tags = ad.tags?.map {
        ImageViewAction(it)
    } ?: emptyList()

    override val title: String
        get() = this.ad.url.orEmpty()
    override val hint: CharSequence
        get() = this.ad.source
    override val items: List<ViewRenderer>
        get() = this.tags

    override fun getSummary(): String {
        return this.ad.display.orEmpty()
    }

    override val icon: CharSequence
        get() = this.ad.formattedDate
    override val description: CharSequence
        get() = this.ad.title

    override fun getFooter(): String {
        return this.ad.category.orEmpty()
    }

    /**
     * An argument that is null or is not a View is ignored: no impression is reported and nothing
     * is logged.
     */
    override fun bind(view: Any?) {
        (view as? View)?.let {
            ad.cpuData.onImpression(it)

            LoggerFactory
                .getLogger(ByteStringDecoder.decode(byteArrayOf(), 100))
                .log(ByteStringDecoder.decode(byteArrayOf(), 232))
        }
    }

}
