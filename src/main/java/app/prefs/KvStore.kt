/*
 * getInstance returns one lazily built KvStore over the default MMKV instance, so MMKV must be
 * initialized before first access.
 */
package app.prefs

import com.tencent.mmkv.MMKV

class KvStore {

    val store: MMKV = MMKV.defaultMMKV()

    companion object {

        private val lazyStore = lazy {
            KvStore()
        }

        val getInstance: KvStore
            get() = lazyStore.value
    }
}
