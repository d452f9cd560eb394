/*
 * Opens the ad target from the config manager's ad target config and wraps it in an ApiResult,
 * code 0 with the AdId or code 1 with the exception message. It then dispatches that result to
 * AdShowManager's ad target result.
 */
package app.config.fetch2

import app.ad.model.AdId
import app.ads.core.runtime.manager.AdShowManager
import app.media.model.ApiResult
import app.sdk.config.core.manager.ConfigManager
import support.text.StringDecoder

/**
 * 广告目标加载任务。
 *
 * 调用 [ConfigHelper.openAdTarget] 获取 [AdId] 并通过 [AdShowManager] 分发结果。
 */
class ConfigLoadTask {
    suspend fun load() {
        val result = try {
            // A return value that is not an AdId fails the cast and is reported as code 1.
            ApiResult(0, StringDecoder.decode(byteArrayOf(), 138),
                ConfigManager.getInstance().adTargetConfig.let { ConfigHelper.openAdTarget(it) as AdId })
        } catch (e: Exception) {
            e.printStackTrace(); ApiResult<AdId>(1, e.message)
        }

        AdShowManager.getInstance().adTargetResult.dispatch(result)
    }
}
