package app.ads.source.load

import app.ads.gate.AdController
import app.ads.source.repo.AdRepository
import support.text.StringDecoder

/**
 * 广告加载处理器。
 *
 * 负责执行单条广告的加载流程，并根据加载结果记录日志，成功时读取广告内容并交给 host 处理。
 */
internal class AdLoadTask(
    private val host: AdController,
    private val loader: AdRepository,
    private val adKey: String
) {

    /**
     * 执行广告加载流程。
     *
     * 流程：
     * 1. 通过 loader 请求广告（是否成功由 loader 决定）
     * 2. 记录请求结果
     * 3. 若成功，则从 host 获取广告载荷并交回 host 处理
     */
    suspend fun run() {
        val isSuccess = loader.requestAd(adKey)
        host.logger.log(StringDecoder.decode(byteArrayOf(),191) + isSuccess)
        if (isSuccess) {
            host.applyAdPayload(host.getAdPayload(adKey))
        }
    }
}
