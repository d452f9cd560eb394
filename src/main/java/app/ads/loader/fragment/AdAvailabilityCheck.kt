/*
 * Asks the repository whether the placement is available and logs the answer. Only when it is true
 * does the host build an ad for that placement and then load it.
 */
package app.ads.loader.fragment

import app.ads.sdk.loader.data.repo.AdRepository
import support.text.StringDecoder

/**
 * 检测广告位是否可用，可用时加载广告
 */
class AdAvailabilityCheck(
    private val host: PackageChangeAd,
    private val loader: AdRepository,
    private val placement: String
) {
    suspend fun check() {
        val isAvailable = loader.checkAvailable(placement)
        host.logger.log(StringDecoder.decode(byteArrayOf(), 107) + isAvailable)
        if (isAvailable) {
            host.loadAd(host.buildAd(placement))
        }
    }
}
