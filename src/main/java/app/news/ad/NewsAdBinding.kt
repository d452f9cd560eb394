package app.news.ad

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.news.R

/** Binding of news_item_news_ad: a native-ad row of the news list (title, icon, text, picture, action, ad badge; the close area). */
class NewsAdBinding(root: View) : NewsRowBinding(root) {
    val title: TextView = root.findViewById(R.id.news_ad_title)
    val icon: ImageView = root.findViewById(R.id.news_ad_icon)
    val subtitle: TextView = root.findViewById(R.id.news_ad_subtitle)
    val badge: TextView = root.findViewById(R.id.news_ad_badge)
    val image: ImageView = root.findViewById(R.id.news_ad_image)
    val button: TextView = root.findViewById(R.id.news_ad_button)
    val container: FrameLayout = root.findViewById(R.id.news_ad_container)
    val divider: View = root.findViewById(R.id.news_ad_divider)
}
