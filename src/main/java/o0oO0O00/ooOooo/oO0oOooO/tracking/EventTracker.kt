/*
 * Turns navigation callbacks into TJManager events, always attaching the map from
 * DeviceInfo.devicesInfo(false). The context comes lazily from the app component the first time an
 * event is sent.
 */
package o0oO0O00.ooOooo.oO0oOooO.tracking

import android.content.Context
import app.deeplink2.LinkCallback
import app.device.DeviceInfo
import app.base.common.lib.di.holder.AppComponentHolder
import com.vimedia.tj.TJManager

class EventTracker : LinkCallback {
    /**
     * Stored as Any; the context getter casts it each time.
     */
    @JvmField
    val contextProvider: Lazy<Any> = lazy { AppComponentHolder.baseAppComponent.context }

    override fun onNavigate(route: String) {
        val deviceParams = DeviceInfo.devicesInfo(false)
        TJManager.getInstance().event(context, route, deviceParams)
    }

    override fun onNavigateWithParams(route: String, params: Map<String, String>) {
        val deviceParams = DeviceInfo.devicesInfo(false)
        // putAll lets caller entries replace device entries with the same key.
        if (!params.isEmpty()) {
            deviceParams.putAll(params)
        }
        TJManager.getInstance().event(context, route, deviceParams)
    }

    private val context: Context
        get() = contextProvider.value as Context

    companion object {
        private val TAG: String = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 185)
    }
}
