package app.base.common.lib.data.store

import com.tencent.mmkv.MMKV

/** The app's key-value store (the default MMKV). */
object KvStore {
    fun putLong(key: String, value: Long): Boolean = MMKV.defaultMMKV().encode(key, value)

    fun getLong(key: String, defaultValue: Long): Long = MMKV.defaultMMKV().decodeLong(key, defaultValue)
}
