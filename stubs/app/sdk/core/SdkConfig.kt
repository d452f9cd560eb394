// Stand-in for the Vimedia ad SDK (its config part, here under the name app.sdk.core.SdkConfig),
// which is not served. Not the vendor's code: the stand-in has no config server, so each config
// load ends at once and is reported to the registered OnConfigListener.
package app.sdk.core

import app.sdk.config.core.manager.ConfigManager
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import java.util.concurrent.CopyOnWriteArrayList

object SdkConfig {

    /** Told the result of each config load: which config ([CFGTYPE]) and how it ended ([CFGCODE]). */
    interface OnConfigListener {
        fun onConfigResult(cfgtype: CFGTYPE?, cfgcode: CFGCODE?)
    }

    private val listeners = CopyOnWriteArrayList<OnConfigListener>()

    @JvmStatic
    fun addConfigListener(listener: OnConfigListener) {
        listeners.addIfAbsent(listener)
    }

    /**
     * Loads the client config, then the channel config; with no server each is [ConfigManager]'s
     * own and loads at once.
     */
    internal fun load() {
        ConfigManager.getInstance()
        report(CFGTYPE.CLIENT, CFGCODE.SUCCESS)
        report(CFGTYPE.CHANNEL, CFGCODE.SUCCESS)
    }

    private fun report(type: CFGTYPE, code: CFGCODE) {
        for (listener in listeners) {
            listener.onConfigResult(type, code)
        }
    }
}
