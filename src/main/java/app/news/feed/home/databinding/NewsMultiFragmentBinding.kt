package app.news.feed.home.databinding

import android.view.View
import app.news.databinding.NewsFragmentContainerBinding

/** news_fragment_container's binding under the name the news page switch reads it by. */
class NewsMultiFragmentBinding(root: View) : NewsFragmentContainerBinding(root)
