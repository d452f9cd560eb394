/*
 * Sends one analytics event for an ad report. The parameters are created with the position id,
 * five values are stored under keys decoded from byte arrays, and the set is handed to the event
 * dispatcher.
 */
package app.storage

import android.content.Context
import app.base.core.di.component.holder.AppComponentHolder
import app.core.bridge.call.CallBridge as EventHelper
import support.text.StringDecoder as StringCodec
import app.console.report.EventDispatcher

object AnalyticsReporter {
    private fun getContext(): Context {
        return AppComponentHolder.baseAppComponent.context()
    }

    /**
     * posId may be null, and it is passed both to the parameter factory and as a parameter value.
     */
    fun report(type: String, adType: String, unit: String, scene: String, posId: String?) {
        val params = EventHelper.newParams(byteArrayOf(), 44, posId)
        params.put(StringCodec.decode(byteArrayOf(), 49), type)
        params.put(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 43), adType)
        params.put(StringCodec.decode(byteArrayOf(), 31), unit)
        params.put(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 197), scene)
        params.put(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 239), posId)
        EventHelper.send(byteArrayOf(), 163, EventDispatcher, params)
    }
}
