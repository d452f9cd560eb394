/*
 * Wraps the news native-ad template for an image-and-text ad. inflate builds a NewsNativeAdViews,
 * and this class only renames that object's views, so both read the same lookups.
 */
package app.news.ad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

/** Binding of the image-and-text native-ad template (ad__tmpl_news_native). */
class ImageTextAdBinding private constructor(views: NewsNativeAdViews) {
    val root: View = views.root
    val titleView: TextView = views.title
    /**
     * This is the template's body text.
     */
    val descriptionView: TextView = views.body
    val imageView: ImageView = views.image
    val closeView: View = views.close
    val containerView: ViewGroup = views.container

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ImageTextAdBinding(NewsNativeAdViews.inflate(inflater, parent, attach))
    }
}
