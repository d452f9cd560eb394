package app.cleanup.ads.core.manager

import android.view.ViewGroup
import app.ads.core.manager.AdPlacement
import app.ads.core.manager.impl.AdHost as Hosts

/** Makes the place an ad is shown in, under the name the clean-up dialogs use. */
object AdHost {
    /** The ad is shown inside [group]. */
    fun from(group: ViewGroup): AdPlacement = Hosts.createHost(group)
}
