package app.feed.list.factory

import ads.ui.templates.ApiProvider

/** Gives the source of a feed tab's pages by the tab's [type] (its category); null when there is none. */
fun interface ItemFactory {
    fun create(type: String): ApiProvider.ApiService?
}
