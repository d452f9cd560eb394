/*
 * Re-exposes the news feed's row and ad template layout ids from the app's R class as @JvmField
 * fields, so Java reads them as static fields with no getter.
 */
package ads.ui.templates

import com.xhyandroidkl.ywqctstech.R

/** The news feed's item and ad template layouts. */
object LayoutIds {
    @JvmField
    val nf__item_new_feed_3: Int = R.layout.nf__item_new_feed_3

    @JvmField
    val nf__item_new_feed_1: Int = R.layout.nf__item_new_feed_1

    @JvmField
    val nf__item_new_feed_image: Int = R.layout.nf__item_new_feed_image

    @JvmField
    val nf__item_new_feed_video: Int = R.layout.nf__item_new_feed_video

    /**
     * This is the ad row layout; the two ad template layouts follow it.
     */
    @JvmField
    val nf__item_new_feed_ad: Int = R.layout.nf__item_new_feed_ad

    @JvmField
    val nf__ad_tmpl_image_text: Int = R.layout.nf__ad_tmpl_image_text

    @JvmField
    val nf__ad_tmpl_media_p: Int = R.layout.nf__ad_tmpl_media_p
}
