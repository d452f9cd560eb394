/*
 * Passes the given strings to EventDispatcher as events and does not touch MMKV here. The three
 * save methods build a CallBridge parameter set whose keys come from StringDecoder.decode, and
 * clearValue calls onNavigate directly.
 */
package mmkv.store

import android.content.Context
import app.base.core.di.component.holder.AppComponentHolder
import app.console.report.EventDispatcher
import app.core.bridge.call.CallBridge as Formatter2
import support.text.StringDecoder as TextDecoder
import support.text.StringDecoder

object PreferenceWriter {

    private val context: Context
        get() = AppComponentHolder.baseAppComponent.getContext()

    fun saveString(name: String) {
        // The name goes both into newParams and in as a stored value.
        val builder = Formatter2.newParams(byteArrayOf(), 20, name)
        builder.put(TextDecoder.decode(byteArrayOf(), 222), name)
        Formatter2.reportEvent(byteArrayOf(), 24, EventDispatcher, builder)
    }

    fun clearValue() {
        EventDispatcher.onNavigate(StringDecoder.decode(byteArrayOf(), 88))
    }

    /**
     * Arguments arrive as value and then key, and the key goes both into newParams and under its
     * own decoded entry.
     */
    fun saveEntry(value: String, key: String){
        Formatter2.newParams(byteArrayOf(), 163, key)
            .also { builder ->
                builder.put(TextDecoder.decode(byteArrayOf(), 29), value)
                builder.put(StringDecoder.decode(byteArrayOf(), 170), key)
            }.also { params ->
                Formatter2.reportEvent(byteArrayOf(), 120, EventDispatcher, params)
            }
    }

    fun saveMapping(value: String, key: String) {
        Formatter2.newParams(byteArrayOf(), 106, key).also { map ->
            map.put(TextDecoder.decode(byteArrayOf(), 32), value)
            map.put(TextDecoder.decode(byteArrayOf(), 156), key)
            // Unlike saveEntry, this hands the filled parameters to postEvent instead of
            // reportEvent.
            Formatter2.postEvent(byteArrayOf(), 8, EventDispatcher, map)
        }
    }
}
