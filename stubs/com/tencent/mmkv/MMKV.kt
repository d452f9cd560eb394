// A small replacement for MMKV (com.tencent:mmkv, whose native library cannot be loaded here):
// each MMKV id keeps its values in a SharedPreferences file of that name.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(mmapID: String) {

    private val prefs: SharedPreferences =
        checkNotNull(appContext) { "You should Call MMKV.initialize() first." }
            .getSharedPreferences(mmapID, Context.MODE_PRIVATE)

    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()

    fun encode(key: String, value: Int): Boolean = prefs.edit().putInt(key, value).commit()

    fun encode(key: String, value: Long): Boolean = prefs.edit().putLong(key, value).commit()

    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = typed(defaultValue) { prefs.getBoolean(key, defaultValue) }

    fun decodeInt(key: String, defaultValue: Int): Int = typed(defaultValue) { prefs.getInt(key, defaultValue) }

    fun decodeLong(key: String, defaultValue: Long): Long = typed(defaultValue) { prefs.getLong(key, defaultValue) }

    fun decodeString(key: String, defaultValue: String): String = typed(defaultValue) { prefs.getString(key, defaultValue) ?: defaultValue }

    // Like MMKV, a value stored under another type reads as the default instead of failing.
    private inline fun <T> typed(defaultValue: T, read: () -> T): T =
        try { read() } catch (e: ClassCastException) { defaultValue }

    fun getBoolean(key: String, defValue: Boolean): Boolean = decodeBool(key, defValue)

    fun getInt(key: String, defValue: Int): Int = decodeInt(key, defValue)

    // MMKV writes at once; the returned editor's commit() then has nothing left to write.
    fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor =
        prefs.edit().putBoolean(key, value).also { it.commit() }

    companion object {
        private const val DEFAULT_MMAP_ID = "mmkv.default"

        private var appContext: Context? = null

        @JvmStatic
        fun initialize(context: Context): String {
            appContext = context.applicationContext ?: context
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = MMKV(DEFAULT_MMAP_ID)

        @JvmStatic
        fun mmkvWithID(mmapID: String): MMKV = MMKV(mmapID)
    }
}
