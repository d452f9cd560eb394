package app.news.ad

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.news.R

/** Binding of news_item_news_image3: a news row with its title, three pictures and its source. */
class ThreeImageBinding(root: View) : NewsRowBinding(root) {
    val nameView: TextView = root.findViewById(R.id.news_name)
    val valueView: TextView = root.findViewById(R.id.news_value)
    val imagesLayout: View = root.findViewById(R.id.news_images)
    val image1: ImageView = root.findViewById(R.id.news_image1)
    val image2: ImageView = root.findViewById(R.id.news_image2)
    val image3: ImageView = root.findViewById(R.id.news_image3)
}
