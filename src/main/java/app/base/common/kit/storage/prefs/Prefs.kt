/*
 * Preference access backed by MMKV: every call reads or writes the default MMKV instance directly.
 */
package app.base.common.kit.storage.prefs

import com.tencent.mmkv.MMKV

/** The app's preferences: the default MMKV store. */
object Prefs {
    fun preferences(): MMKV = MMKV.defaultMMKV()

    /**
     * Returns defaultValue when key holds no stored long.
     */
    fun getLong(key: String, defaultValue: Long): Long = MMKV.defaultMMKV().decodeLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        MMKV.defaultMMKV().encode(key, value)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = MMKV.defaultMMKV().decodeBool(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        MMKV.defaultMMKV().encode(key, value)
    }
}
