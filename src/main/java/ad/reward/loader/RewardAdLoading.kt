package ad.reward.loader

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.ads.core.manager.AdManager
import app.ads.core.manager.AdPlacement
import app.ads.core.manager.impl.extra.AdExtra
import app.ads.core.manager.loadWithDefaults
import app.ads.core.sdk.manager.placement.AdSessionHandle
import androidx.lifecycle.LifecycleOwner
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** Loads [adId] into [placement] for [callback] in [extra] and tells [onStatus] each status of the ad. */
fun AdManager.loadAdWithDefaults(
    adId: String,
    placement: AdPlacement,
    callback: LifecycleOwner,
    extra: AdExtra,
    onStatus: (AdStatus) -> Unit
): AdSessionHandle? = loadWithDefaults(adId, placement, callback, extra) { onStatus(it.status) }

/** Shows the dialog over [activity] under [tag]. */
fun DialogFragment.show(activity: FragmentActivity, tag: String) = show(activity.supportFragmentManager, tag)
