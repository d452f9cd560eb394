package app.ads.gate

import android.content.Context

/**
 * 广告源接口。
 *
 * 定义所有广告源需实现的能力，包括检查可用性、请求广告和展示广告。
 */
interface AdSource2 {

    /**
     * 当前广告源的名称。
     */
    val name: String

    /**
     * 当前广告源的广告格式类型。
     */
    val type: String

    /**
     * 检查该广告源是否可用。
     *
     * @param context 上下文。
     * @return true 表示可用，false 表示不可用。
     */
    fun isReady(context: Context): Boolean

    /**
     * 请求加载广告。
     *
     * @param info 广告请求信息。
     * @return 是否成功。
     */
    suspend fun requestAd(info: AdInfo): Boolean

    /**
     * 展示广告。
     *
     * @param info 广告展示信息。
     * @return 是否成功。
     */
    suspend fun showAd(info: AdInfo): Boolean
}
