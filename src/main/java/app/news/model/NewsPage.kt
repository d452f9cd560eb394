/*
 * Mutable holder for one page of news items; page starts at 1.
 */
package app.news.model

import app.sheet.model.SessionInfo

class NewsPage {
    var items: List<SessionInfo>? = null
    var keyword: String = ""
    var source: String = ""
    var page: Int = 1
}
