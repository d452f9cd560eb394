package app.ads.core.manager.impl

import android.view.ViewGroup
import app.ads.core.manager.AdPlacement
import app.ui.host.ViewGroupHost

/** Makes the place an ad is shown in. */
object AdHost {
    /** The ad is shown inside [group]. */
    fun createHost(group: ViewGroup): AdPlacement = ViewGroupHost(group)

    /** [createHost] under the unlock page's name. */
    fun create(group: ViewGroup): AdPlacement = createHost(group)
}
