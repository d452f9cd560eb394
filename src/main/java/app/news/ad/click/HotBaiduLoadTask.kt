/*
 * Runs one ad load for the current registry entry. A missing, inactive or endpoint-less entry
 * becomes an error result with code 1; otherwise the loader's output is wrapped in a code-0
 * result.
 */
package app.news.ad.click

import app.media.model.ApiResult
import app.news.ad.click.IxdaRoLoader.Companion.loadIxdaRo
import app.ui.tabs.FragmentRegistry

class HotBaiduLoadTask(
    private val hotBaidu: IxdaRoLoader,
) {
    suspend operator fun invoke(): ApiResult<Any>? {
        val connConfig = FragmentRegistry.getInstance().current()
        val res: ApiResult<Any>? = when {
            connConfig == null -> ApiResult(1, o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 170))
            !connConfig.isState(1) -> ApiResult(1, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 118))
            connConfig.endpoint.isEmpty() -> ApiResult(1, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 145))
            else -> {
                // Falls back to 1090 when the second element of the secret pair is not an integer,
                // e.g. "abc" gives 1090 while "42" gives 42.
                val appId = IxdaRoLoader.secretPair.second.toIntOrNull() ?: 1090
                ApiResult(0, null, hotBaidu.loadIxdaRo(
                    adListScene = 1,
                    adPlaceId = connConfig.endpoint,
                    adFirstPage = appId,
                    newsAdsCount = 19,
                    keyWords = null,
                ))
            }
        }
        return res ?: ApiResult(1, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 252))
    }
}
