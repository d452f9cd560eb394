/*
 * Loads an ItemGroups value from JSON stored in MMKV, parsing it with Gson on first access to
 * settings, and shares one lazily created instance through the companion.
 */
package app.data.settings

import android.util.Log
import app.prefs.model.ItemGroups
import app.prefs.model.TimedEntry
import app.storage.mmkv.MmkvStore
import support.text.StringDecoder as ByteStringDecoder
import com.google.gson.Gson
import oo00ooOo.o0000O.o0OOOoo

class SettingsStore {
    // Read once from storage; falls back to empty groups when the stored JSON can't be parsed.
    private val settingsLazy: Lazy<ItemGroups> = lazy {
        // A missing key yields the empty-string default instead of null.
        val json: String = MmkvStore.getInstance().mmkv.decodeString(ByteStringDecoder.decode(byteArrayOf(), 108), "")
        Log.i(ByteStringDecoder.decode(byteArrayOf(), 174), o0OOOoo.oOoOO0(byteArrayOf(), 96) + json)
        val gson = Gson()
        try {
            // Gson returns null for empty input, so a missing entry reaches the fallback below
            // just as a parse failure does.
            gson.fromJson(json, ItemGroups::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: run {
            ItemGroups(mutableListOf<TimedEntry>(), mutableListOf<TimedEntry>(), mutableListOf<TimedEntry>())
        }
    }

    val settings: ItemGroups
        get() {
            return settingsLazy.value
        }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
         * instance.
         */
        private val defaultSettings: Lazy<SettingsStore> = lazy {
            SettingsStore()
        }

        val settings: Lazy<SettingsStore>
            get() = defaultSettings
    }

}
