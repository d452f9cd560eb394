package app.ad.dialog.open

import android.content.DialogInterface
import ByteUtil.widget.style.FullAdStyle
import app.ad.entry.AdConfig
import app.ad.model.AdSlotKey
import app.ads.core.manager.AdManager
import androidx.core.util.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** Sets up the dialog's ad before it loads: the dialog covers the screen, so the ad is shown full-screen. */
class OnAdLoaded(private val dialog: OpenAdDialog) : Consumer<AdConfig> {
    override fun accept(config: AdConfig) {
        config.extraOptions = FullAdStyle()
        config.options = FullAdStyle()
    }
}

/** Ends the dialog with its ad: closed after the ad was closed (positive), or on a failure (negative). */
class OnAdFailed(private val dialog: OpenAdDialog) : Consumer<AdSlotKey<AdConfig>> {
    override fun accept(slotKey: AdSlotKey<AdConfig>) {
        val code = when (slotKey.status) {
            AdStatus.CLOSE -> DialogInterface.BUTTON_POSITIVE
            AdStatus.ERROR, AdStatus.LOAD_FAILED, AdStatus.SHOW_FAILED, AdStatus.SHOW_ERROR -> DialogInterface.BUTTON_NEGATIVE
            else -> return
        }
        dialog.setResultCode(code)
        dialog.dismissAllowingStateLoss()
    }
}

/** Loads the ad [adId] for a later show. */
internal fun AdManager.preload(adId: String): Boolean = requestAdByName(adId)
