package ads.base.lib.app.arch.store

/** Values the flow pages share while the app runs, by key. */
class DataManager {
    private val values = HashMap<String, Any?>()

    fun getValue(key: String): Any? = synchronized(values) { values[key] }

    companion object {
        /** The shared instance, made by the first page that needs it. */
        @JvmStatic
        var cachedInstance: DataManager? = null
    }
}
