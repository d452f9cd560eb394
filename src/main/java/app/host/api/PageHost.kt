package app.host.api

import androidx.fragment.app.FragmentActivity

/** The page an ad or a popup is shown over: its activity, and who hears when the page goes away. */
interface PageHost {
    val activity: FragmentActivity

    /** Told when the host page is closed. */
    fun interface Callback {
        fun onHostClosed(host: PageHost)
    }
}

/** The hosts a page offers, kept by their type. */
class PageHosts {
    private val hosts = HashMap<kotlin.reflect.KClass<*>, Any>()

    fun put(type: kotlin.reflect.KClass<*>, host: Any) {
        hosts[type] = host
    }

    operator fun get(type: kotlin.reflect.KClass<*>): Any? = hosts[type]
}
