/*
 * Loads the ad positions from the config manager's ad config and wraps them in an ApiResult with
 * code 0, or code 1 with the exception message if loading or the cast throws. Then it dispatches
 * that result through AdShowManager and starts preload.
 */
package app.config.fetch2

import app.ad.entry.AdEntryList
import app.ads.core.runtime.manager.AdShowManager
import app.media.model.ApiResult
import app.sdk.config.core.manager.ConfigManager
import support.text.StringDecoder

/**
 * 广告单元加载任务。
 *
 * 调用 [ConfigHelper.loadAdPositions] 获取 [AdEntryList] 后
 * 通过 [AdShowManager] 分发并触发 [ConfigHelper.startPreload]。
 */
class AdConfigLoadTask {
    suspend fun load(): Any? {
        val result = try {
            ApiResult(0, StringDecoder.decode(byteArrayOf(), 138),
                ConfigManager.getInstance().adConfig.let { ConfigHelper.loadAdPositions(it) as AdEntryList })
        } catch (e: Exception) {
            e.printStackTrace(); ApiResult<AdEntryList>(1, e.message)
        }

        // The dispatch runs for both outcomes, so listeners receive the result before preload
        // starts.
        val coord = AdShowManager.getInstance().adPositionsResult; coord.dispatch(result)
        return ConfigHelper.startPreload()
    }
}
