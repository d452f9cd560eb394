/*
 * Wraps the same native-ad template for a video ad. inflate builds a NewsNativeAdViews and exposes
 * its views, leaving out the body text.
 */
package app.news.ad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

/** Binding of the video native-ad template (ad__tmpl_news_native). */
class KeyItemBinding private constructor(views: NewsNativeAdViews) {
    val root: View = views.root
    val titleView: TextView = views.title
    val imageView: ImageView = views.image
    /**
     * This is typed as a plain View, although the template's close view is an ImageView.
     */
    val closeView: View = views.close
    val containerView: ViewGroup = views.container

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            KeyItemBinding(NewsNativeAdViews.inflate(inflater, parent, attach))
    }
}
