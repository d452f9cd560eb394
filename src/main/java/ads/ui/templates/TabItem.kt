package ads.ui.templates

/** A news channel tab as the news API's tab list gives it ([com.vellafen.apiimpl.news.entity.NewsCate]). */
typealias TabItem = com.vellafen.apiimpl.news.entity.NewsCate
