package app.news.ad

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.news.R

/** Binding of news_item_news_image: a news row with its title, source and one picture. */
class SingleImageBinding(root: View) : NewsRowBinding(root) {
    val nameView: TextView = root.findViewById(R.id.news_name)
    val valueView: TextView = root.findViewById(R.id.news_value)
    val imageView: ImageView = root.findViewById(R.id.news_image)
}
