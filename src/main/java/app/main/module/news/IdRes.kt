package app.main.module.news

import app.news.R

/** View ids of the news pages, for their Java observers. */
object IdRes {
    @JvmField
    val container_layout: Int = R.id.container_layout
}
