// Stand-in for the Vimedia ad SDK's config manager (here under the name
// app.sdk.config.core.manager.ConfigManager), which is not served. Not the vendor's code: with no
// config server, its client config has no ad positions and its channel config no ad target.
package app.sdk.config.core.manager

import com.vimedia.core.kinetic.config.ADConfig

class ConfigManager private constructor() {

    /** The ad positions of the client config. */
    val adConfig: ADConfig = ADConfig()

    /** The ad target of the channel config; "" while there is none. */
    val adTargetConfig: String = ""

    companion object {
        private val INSTANCE by lazy { ConfigManager() }

        @JvmStatic
        fun getInstance(): ConfigManager = INSTANCE
    }
}
