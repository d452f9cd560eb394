package app.news.ad

import android.view.View

/** Binding of news_layout_error, the error view [NewsRefreshBinding] includes; no views are looked up. */
class NewsLayoutErrorBinding(root: View) : NewsRowBinding(root)
