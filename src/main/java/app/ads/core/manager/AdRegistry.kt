package app.ads.core.manager

import app.ad.entry.AdEntryList
import app.ad.entry.AdTag
import app.mediation.core.model.KeyItemBinding
import java.util.concurrent.CopyOnWriteArrayList

/**
 * What the ad layer knows of the ad SDK's config: the ad positions ([adConfigStore]), the ad
 * target config ([configStore]), the filters every ad passes before it loads, and the keys the app
 * is registered under on each ad platform ([platformKeys], added by the app's AdSdk when it starts).
 */
class AdRegistry private constructor() {

    /** The ad positions last loaded. */
    val adConfigStore = Store<AdEntryList>()

    /** The ad target config last loaded. */
    val configStore = Store<Any>()

    /** Checks run on each ad before it loads; an ad is held back when one of them returns true. */
    val filters: MutableList<Filter> = CopyOnWriteArrayList()

    val platformKeys: MutableList<KeyItemBinding> = CopyOnWriteArrayList()

    /** How long an ad of each type may take to load (ms), by ad type; the ad service uses 5 s where none is set. */
    val loadTimes: MutableMap<String, Long> = java.util.concurrent.ConcurrentHashMap()

    val entries: AdEntryList?
        get() = adConfigStore.getCache()

    /** The ad position named [name], if the positions are loaded and have it. */
    fun getAdTag(name: String): AdTag? = entries?.findEntry(name, 0)

    fun getConfig(): Any? = configStore.getCache()

    fun interface Filter {
        fun apply(tag: AdTag): Boolean
    }

    /** Keeps the last value loaded. */
    class Store<T> {
        @Volatile
        private var cache: T? = null

        fun getCache(): T? = cache

        fun update(value: T?) {
            cache = value
        }
    }

    companion object {
        private val INSTANCE by lazy { AdRegistry() }

        @JvmStatic
        fun getInstance(): AdRegistry = INSTANCE
    }
}
