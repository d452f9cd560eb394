// Stand-in for the Vimedia ad SDK's bridge that ties each ad item to the listener told of its showing
// (here under the name adsdk.platform.core.bridge.ConnectingViewModel), which is not served. Not the vendor's code.
package adsdk.platform.core.bridge

import app.sdk.mediation.callback.AdManager
import com.vimedia.ad.common.ADParam
import java.util.concurrent.ConcurrentHashMap

class ConnectingViewModel private constructor() {
    private val listeners = ConcurrentHashMap<Int, AdManager.AdListener>()

    /** From now on [listener] is told when [param] is shown, clicked, rewarded or closed. */
    fun bind(param: ADParam, listener: AdManager.AdListener) {
        listeners[param.id] = listener
    }

    /** [param]'s listener is told nothing more. */
    fun unbind(param: ADParam) {
        listeners.remove(param.id)
    }

    fun listenerOf(param: ADParam): AdManager.AdListener? = listeners[param.id]

    companion object {
        private val INSTANCE by lazy { ConnectingViewModel() }

        @JvmStatic
        fun factory(): ConnectingViewModel = INSTANCE
    }
}
