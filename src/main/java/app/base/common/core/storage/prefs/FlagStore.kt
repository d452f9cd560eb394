package app.base.common.core.storage.prefs

import app.base.common.kit.storage.prefs.Prefs

/** Boolean flags of the start, kept in the app's preferences. */
object FlagStore {
    @JvmStatic
    fun setFlag(key: String, value: Boolean) {
        Prefs.putBoolean(key, value)
    }
}
