package app.news.ad

import android.view.View
import app.reader.news.main.databinding.NewsFragmentTtBinding

/** news_fragment_tt's binding under the name the content SDK observer reads it by. */
class NewsTabBinding(root: View) : NewsFragmentTtBinding(root)
