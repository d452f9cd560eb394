package app.main.feature.news.widget

import app.news.model.NewsPage
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider

/** The hot widget's shown state: [current] is set up on first read. */
object Multiple {
    val current: NewsPage by lazy { HotWidgetProvider.getState() }
}
