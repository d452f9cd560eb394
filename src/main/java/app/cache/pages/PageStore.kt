/*
 * Holds one shared map from an integer type to the last ItemKey put for it, reached through
 * getInstance, which builds the store on first call.
 */
package app.cache.pages

import app.data.ItemKey

class PageStore {
    private val pagesLazy = lazy(LinkedMapFactory)
    val pages: MutableMap<Int, ItemKey> by pagesLazy

    fun getPage(type: Int): ItemKey? {
        return pages[type]
    }

    fun putPage(page: ItemKey) {
        // A later page with the same type replaces the earlier one.
        pages[page.type] = page
    }

    private object LinkedMapFactory : () -> MutableMap<Int, ItemKey> {
        override fun invoke(): MutableMap<Int, ItemKey> {
            return LinkedHashMap()
        }
    }

    companion object {
        private val instance = lazy(PageStoreFactory)
        fun getInstance(): PageStore {
            return instance.value
        }

        private object PageStoreFactory : () -> PageStore {
            override fun invoke(): PageStore {
                return PageStore()
            }
        }
    }
}
