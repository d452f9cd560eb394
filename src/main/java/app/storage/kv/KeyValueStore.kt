/*
 * getInstance and the instance property return the same lazily created wrapper over the default
 * MMKV store.
 */
package app.storage.kv

import com.tencent.mmkv.MMKV

class KeyValueStore {
    val store: MMKV = MMKV.defaultMMKV()

    /**
     * Reads the integer under a fixed key, yielding 0 when none is stored.
     */
    fun getStoredInt(): Int =
        store.decodeInt(
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 134),
            0
        )

    companion object {
        private val instanceLazy: Lazy<KeyValueStore> = lazy {
            KeyValueStore()
        }

        fun getInstance(): KeyValueStore = instanceLazy.value

        @get:JvmName("instance")
        val instance: KeyValueStore get() = instanceLazy.value
    }
}
