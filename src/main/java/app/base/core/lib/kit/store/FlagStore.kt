package app.base.core.lib.kit.store

import com.tencent.mmkv.MMKV

/** Flags kept across starts in MMKV ([kv], or the default MMKV when none is given); shared through [instance]. */
class FlagStore(kv: MMKV?) {
    private val kv: MMKV = kv ?: MMKV.defaultMMKV()

    fun put(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    companion object {
        @JvmStatic
        var instance: FlagStore? = null
    }
}
