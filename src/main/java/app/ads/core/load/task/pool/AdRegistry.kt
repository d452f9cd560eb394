package app.ads.core.load.task.pool

import ad.nativead.render.NativeAdImpl
import app.ad.entry.AdTag
import java.util.concurrent.ConcurrentHashMap

/** The loaded native ads waiting for a show, by ad position value ([AdTag.value]). */
class AdRegistry private constructor() {

    val adMap: MutableMap<String, MutableList<NativeAdImpl>> = ConcurrentHashMap()

    val nativeAds: MutableMap<String, MutableList<NativeAdImpl>> get() = adMap

    /** Takes the oldest loaded ad of [spec]'s position out of the pool, if there is one. */
    fun findAd(spec: AdTag): NativeAdImpl? {
        val list = adMap[spec.value] ?: return null
        synchronized(list) {
            return if (list.isEmpty()) null else list.removeAt(0)
        }
    }

    /** True if an ad of [spec]'s position is loaded. */
    fun canLoad(spec: AdTag): Boolean = !adMap[spec.value].isNullOrEmpty()

    companion object {
        private val INSTANCE by lazy { AdRegistry() }

        val instance: AdRegistry get() = INSTANCE

        @JvmStatic
        @JvmName("obtainInstance")
        fun getInstance(): AdRegistry = INSTANCE
    }
}
