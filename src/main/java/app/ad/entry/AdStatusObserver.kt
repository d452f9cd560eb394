/*
 * Turns AdStatus changes into calls to four overridable no-op hooks, so a subclass overrides only
 * the events it needs.
 */
package app.ad.entry

import app.callback.Observer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 广告状态监听
 */
open class AdStatusObserver : Observer<AdStatus> {

    override fun onChanged(adStatus: AdStatus?) {
        // A null status and any status not listed reach the empty branch and are ignored.
        when (adStatus) {
            AdStatus.onLoad -> onLoad()
            AdStatus.onReady -> onReady()
            AdStatus.onShow -> onShow()
            AdStatus.onClose -> onClose()
            else -> {}
        }
    }

    open fun onLoad() {}
    open fun onShow() {}
    open fun onClose() {}
    open fun onReady() {}
}
