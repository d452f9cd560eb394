package app.ads.gate

/** The ad loaders by their entry's key; the popup tasks look theirs up with [findEntry]. */
class CacheRefresher private constructor() {

    private val entries = HashMap<String, Any>()

    fun findEntry(key: String): Any? = entries[key]

    companion object {
        private val INSTANCE by lazy { CacheRefresher() }

        @JvmStatic
        fun get(): CacheRefresher = INSTANCE
    }
}
