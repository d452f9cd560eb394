package app.news.webdetail

/** The news detail page under the name the hot widget opens it by. */
typealias lfBVNY = NewsDetailActivity
