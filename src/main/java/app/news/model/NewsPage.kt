package app.news.model

import app.sheet.model.SessionInfo

class NewsPage {
    lateinit var items: List<SessionInfo>
    var keyword: String = ""
    var source: String = ""
    var page: Int = 1
}
