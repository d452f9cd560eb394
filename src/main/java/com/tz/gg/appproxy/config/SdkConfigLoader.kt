package com.tz.gg.appproxy.config

import app.sdk.core.SdkConfig
import com.tz.gg.appproxy.AppCfgState
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import o0oO0O00.ooOooo.oO0oOooO.cfg.CfgCodeChecker
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Loads the ad SDK's configs (client and channel) again and keeps in [state] how the last load went:
 * -1 while loading, 0 once both configs were loaded, else the code of the first failure.
 */
class SdkConfigLoader : SdkConfig.OnConfigListener {

    val state = AppCfgState(CfgCodeChecker())

    private val loaded = CopyOnWriteArraySet<CFGTYPE>()

    init {
        SdkConfig.addConfigListener(this)
    }

    fun load() {
        loaded.clear()
        state.result = -1
        SdkConfig.load()
    }

    override fun onConfigResult(cfgtype: CFGTYPE?, cfgcode: CFGCODE?) {
        if (cfgtype == null) return
        if (cfgcode == CFGCODE.SUCCESS) {
            loaded.add(cfgtype)
            if (loaded.size == CFGTYPE.values().size) {
                state.result = 0
            }
        } else if (state.result <= 0) {
            state.result = cfgcode?.ordinal ?: CFGCODE.FAIL_CONFIG_ERROR.ordinal
        }
    }
}
