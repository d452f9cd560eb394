package app.core.base.news.config

import app.sheet.model.RequestConfig
import app.ui.tabs.FragmentRegistry

/** The news source config: the request config currently held by the registry, and whether lists are cached. */
class NewsConfigManager private constructor() {
    var cacheEnabled: Boolean = true

    fun getNewsConfig(): RequestConfig? = FragmentRegistry.instance.current()

    companion object {
        private val shared by lazy { NewsConfigManager() }
        fun getInstance(): NewsConfigManager = shared
    }
}
