package browser.launch.page

/** The news detail page under the name the hot input box opens it by. */
typealias NewsBrowserActivity = app.news.webdetail.NewsDetailActivity
