/*
 * Presents the views of the news picture ad template as a binding: inflate builds them through the
 * views holder, and the constructor copies each one into a field.
 */
package app.reader.news.main.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.news.ad.NewsNativeAdViews

/** Binding of the news picture native-ad template (ad__tmpl_news_native). */
class NewsAdTmplMediaPicBinding private constructor(views: NewsNativeAdViews) {
    /**
     * Each field keeps the view as it was at construction and is not read from the holder again.
     */
    val root: View = views.root
    val titleText: TextView = views.title
    val bodyText: TextView = views.body
    val image: ImageView = views.image
    val closeButton: View = views.close
    val container: ViewGroup = views.container

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            NewsAdTmplMediaPicBinding(NewsNativeAdViews.inflate(inflater, parent, attach))
    }
}
