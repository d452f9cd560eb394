/*
 * Looks up the five views of the ad__tmpl_news_native template once, when built, and is the shared
 * source that the image-text and video ad bindings rename.
 */
package app.news.ad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.xhyandroidkl.ywqctstech.R

/** The views of the news pages' native-ad template (layout ad__tmpl_news_native). */
class NewsNativeAdViews(val root: View) {
    val title: TextView = root.findViewById(R.id.ad_news_title)
    val body: TextView = root.findViewById(R.id.ad_news_body)
    val image: ImageView = root.findViewById(R.id.ad_news_image)
    val close: ImageView = root.findViewById(R.id.ad_news_close)
    val container: FrameLayout = root.findViewById(R.id.ad_news_container)

    companion object {
        // attach goes to LayoutInflater.inflate unchanged. With attach true and a parent, inflate
        // returns the parent, so the lookups search under it.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): NewsNativeAdViews =
            NewsNativeAdViews(inflater.inflate(R.layout.ad__tmpl_news_native, parent, attach))
    }
}
