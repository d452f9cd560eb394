package app.news.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.news.R
import app.news.ad.NewsRowBinding

/** Binding of news_item_news_video: a video news row with its title, source and cover picture. */
class NewsItemNewsVideoBinding(root: View) : NewsRowBinding(root) {
    val titleView: TextView = root.findViewById(R.id.news_name)
    val hintView: TextView = root.findViewById(R.id.news_value)
    val imageView: ImageView = root.findViewById(R.id.news_image)
}
