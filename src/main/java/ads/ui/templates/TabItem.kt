package ads.ui.templates

/** A channel tab of the news feed as the tab sources list them ([ApiResult]: name, channel code, type). */
typealias TabItem = ApiResult
