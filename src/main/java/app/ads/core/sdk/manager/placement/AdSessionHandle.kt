package app.ads.core.sdk.manager.placement

import app.ads.core.manager.AdPlacement
import app.ads.core.sdk.manager.config.AdExtra

/** One ad being shown: can be shown again in another place, or closed. */
interface AdSessionHandle {

    /** Shows the session's ad in [placement], in [style] (the default style when null). */
    fun bind(placement: AdPlacement, style: AdExtra?)

    /** Removes the ad and ends the session. */
    fun close()
}
