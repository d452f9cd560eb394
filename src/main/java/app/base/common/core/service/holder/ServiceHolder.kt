package app.base.common.core.service.holder

/**
 * Hands values from the code that opens a page or dialog to the page itself: the opener puts them
 * under a key, the page reads them back. One holder is shared app-wide through [instance].
 */
class ServiceHolder(initial: Map<String, Any?>? = null) {
    private val values = HashMap<String, Any?>()

    init {
        if (initial != null) values.putAll(initial)
    }

    fun put(key: String, value: Any?) {
        synchronized(values) { values[key] = value }
    }

    fun get(key: String): Any? = synchronized(values) { values[key] }

    /** Reads the value under [key] (the dialog host's form of [get]). */
    fun select(key: String): Any? = get(key)

    /** Puts [value] under [key] (the WeChat/QQ clean page's form of [put]). */
    fun report(key: String, value: Any?) = put(key, value)

    /** Puts [value] under [key] (the splash foreground report's form of [put]). */
    fun attachAd(key: String, value: Any?) = put(key, value)

    /** Reads the value under [key] (the media clean-up page's form of [get]). */
    fun resolve(key: String): Any? = get(key)

    companion object {
        @JvmStatic
        var instance: ServiceHolder? = null

        /** The shared holder, made on first use. */
        @JvmStatic
        fun current(): ServiceHolder = instance ?: ServiceHolder().also { instance = it }
    }
}
