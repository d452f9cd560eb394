package app.core.base.util

import com.tencent.mmkv.MMKV

/** String preferences over the default MMKV store. */
object Prefs {
    fun getString(key: String): String = MMKV.defaultMMKV().decodeString(key, "")

    fun putString(key: String, value: String) {
        MMKV.defaultMMKV().encode(key, value)
    }
}
