package app.news.fragment2

/** The content SDK start-state observer of [NewsTTFragment] is [NewsTabObserver]. */
typealias SdkStateObserver = NewsTabObserver
