package app.sdk.ad.core.api.view

import android.view.ViewGroup
import app.ads.core.sdk.manager.placement.AdPlacement
import app.ui.host.ViewGroupHost

/** Where an ad is placed: a view group, as the ad manager's placement. */
object AdContainer {
    @JvmStatic
    fun wrap(group: ViewGroup): AdPlacement = ViewGroupHost(group)
}
