/*
 * Holds one AppCfgState per platform code from the source, all built from the same FeatureFlags,
 * in a SparseArray keyed by those codes.
 */
package app.console.report

import android.util.SparseArray
import com.tz.gg.appproxy.AppCfgState
import app.ad.api.AdSdk as AdCodes
import app.ad.api.FeatureFlags

class StateHolder(
    @JvmField val source: AdCodes,
    @JvmField val config: FeatureFlags
) {
    @JvmField
    val states = SparseArray<AppCfgState>()

    init {
        // 为每个 key 初始化一个 AppCfgState
        states.put(source.getPrimaryPlatform(), AppCfgState(config))
        // If two getters return the same code, the later put replaces the earlier entry, which
        // leaves fewer than four states.
        states.put(source.getSecondaryPlatform(), AppCfgState(config))
        states.put(source.getTertiaryPlatform(), AppCfgState(config))
        states.put(source.getQuaternaryPlatform(), AppCfgState(config))
    }

}
