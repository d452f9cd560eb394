package app.news.ad

import android.view.View
import app.news.module.content.databinding.RefreshBinding

/** news_fragment_news_single's binding under the name the news list page reads it by. */
class NewsSingleBinding(root: View) : RefreshBinding(root)
