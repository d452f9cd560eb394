/*
 * Wraps one private SharedPreferences file with typed reads and a generic put. Both prefs and a
 * single shared Editor are created lazily on first use and reused for every later write.
 */
package app.storage.files

import android.content.Context
import android.content.SharedPreferences

object Preferences {

    val instance: Preferences get() = this

    val prefs: SharedPreferences by lazy {
        AppHolder.application.getSharedPreferences(
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 164),
            Context.MODE_PRIVATE
        )
    }

    val editor: SharedPreferences.Editor by lazy {
        prefs.edit()
    }
    fun getString(key: String, defVal: String = ""): String = prefs.getString(key, defVal) ?: defVal

    fun getBoolean(key: String, defVal: Boolean): Boolean {
        return prefs.getBoolean(key, defVal)
    }

    fun  <T> put(key: String, value: T) {
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            is Float -> editor.putFloat(key, value)
        }
        // Commit runs synchronously even when value matched no branch, such as a Double or null,
        // which writes nothing.
        editor.commit()
    }
}
