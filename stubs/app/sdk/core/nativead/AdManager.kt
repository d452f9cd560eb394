// Stand-in for the Vimedia ad SDK's native-ad manager (here under the name app.sdk.core.nativead.AdManager),
// which is not served. Not the vendor's code: the native data of each loaded item, by item id (the app
// clears an item's entry when it is done with it).
package app.sdk.core.nativead

import java.util.concurrent.ConcurrentHashMap

class AdManager private constructor() {

    val ads: MutableMap<Int, NativeData?> = object : ConcurrentHashMap<Int, NativeData?>() {
        // ConcurrentHashMap takes no null values: putting null clears the entry.
        override fun put(key: Int, value: NativeData?): NativeData? =
            if (value == null) super.remove(key) else super.put(key, value)
    }

    companion object {
        private val INSTANCE by lazy { AdManager() }

        @JvmStatic
        fun getInstance(): AdManager = INSTANCE
    }
}
