/*
 * Translates ad status and source values into the ADParam and AdSource types, and checks whether a
 * tag may show against AdShowManager's entry list. Its members are static and keep no fields;
 * object initialization runs one decode call whose result is discarded.
 */
package app.config.fetch2

import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import app.ad.core.base.manager.ConnectingViewModel
import app.ad.core.base.manager.AdShowManager
import app.ad.entry.AdTag
import app.logging2.Logger
import support.text.StringDecoder as TextDecoder
import support.text.StringDecoder

object AdStatusUpdater {

    init {
        StringDecoder.decode(byteArrayOf(), 164)
    }

    @JvmStatic
    fun updateStatus(adParam: ADParam, status: AdStatus) {
        // Every status is logged, including those the when below ignores.
        Logger.info(ConnectingViewModel.TAG, TextDecoder.decode(byteArrayOf(), 133), TextDecoder.decode(byteArrayOf(), 155) + status)
        // Only LOAD_SUCCESSED, AD_OPENED and AD_CLOSED change adParam; any other status leaves it
        // untouched.
        when (status) {
            AdStatus.LOAD_SUCCESSED -> adParam.setStatusLoadSuccess()
            AdStatus.AD_OPENED -> adParam.setStatusOpened()
            AdStatus.AD_CLOSED -> adParam.setStatusClosed()
            else -> {
            }
        }
    }



    /**
     * 是否可以展示
     */
    @JvmStatic
    fun canShow(adType: AdTag): Boolean {
        // A null entry list yields false, so nothing can show before the manager has one.
        return AdShowManager.instance.entryList?.containsType(adType) ?: false
    }


    @JvmStatic
    fun parseAdSource(source: String?): AdSource {
        // Input is lowercased before matching, and branches are tried in order, so the first equal
        // decoded key wins; null or unmatched input gives UNKNOWN. The keys are decoded again on
        // every call.
        return when (source?.lowercase()) {
            TextDecoder.decode(byteArrayOf(), 29) -> AdSource.MI
            StringDecoder.decode(byteArrayOf(), 56) -> AdSource.GDT
            StringDecoder.decode(byteArrayOf(), 136) -> AdSource.BAIDU
            TextDecoder.decode(byteArrayOf(), 27) -> AdSource.KUAISHOU
            StringDecoder.decode(byteArrayOf(), 43) -> AdSource.HEAD_LINE
            StringDecoder.decode(byteArrayOf(), 164) -> AdSource.SIGMOB
            StringDecoder.decode(byteArrayOf(), 48) -> AdSource.MTG
            StringDecoder.decode(byteArrayOf(), 124) -> AdSource.IRONS
            TextDecoder.decode(byteArrayOf(), 88) -> AdSource.M_JUHE
            StringDecoder.decode(byteArrayOf(), 159) -> AdSource.OPPO
            TextDecoder.decode(byteArrayOf(), 76) -> AdSource.VIVO
            StringDecoder.decode(byteArrayOf(), 244) -> AdSource.ADMOB
            StringDecoder.decode(byteArrayOf(), 141) -> AdSource.TOPON
            else -> AdSource.UNKNOWN
        }
    }
}
