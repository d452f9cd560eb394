package app.news.ad.click

import app.media.model.ApiResult
import app.ui.tabs.FragmentRegistry

class HotBaiduLoadTask(
    private val hotBaidu: IxdaRoLoader,
) {
    suspend operator fun invoke(): ApiResult<*>? {
        val connConfig = FragmentRegistry.getInstance().getCurrent()
        val res: ApiResult<*>? = when {
            connConfig == null -> ApiResult(1, o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 170))
            !connConfig.isState(1) -> ApiResult(1, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 118))
            connConfig.endpoint.isEmpty() -> ApiResult(1, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 145))
            else -> {
                val appId = IxdaRoLoader.secretPair.secret.toIntOrNull() ?: 1090
                hotBaidu.loadIxdaRo(
                    widthDp = 1,
                    endpoint = connConfig.endpoint,
                    hotList = appId,
                    relatedCount = 19,
                )
            }
        }
        return res ?: ApiResult(1, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 252))
    }
}
