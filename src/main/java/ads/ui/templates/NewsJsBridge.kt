package ads.ui.templates

/** The presenter of the news feed's list pages when none is named ([EventLogger]). */
class NewsJsBridge : EventLogger(NewsJsBridge::class.java.simpleName)
