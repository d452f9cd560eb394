/*
 * Ad display adapter that passes target containers to an AdReadyListener. showBottomBox stores its
 * container weakly, clears it and hands it to showAd as BOTTOM_BOX. showAd forwards any container
 * with its type and passes embedHandle only for INNER_EMBED. With no listener set, nothing is
 * shown.
 */
package com.dravarex.ads.embed

import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.display.base.BaseAdDisplayAdapter
import app.base.core.lib.util.log.VLog
import java.io.Closeable
import java.lang.ref.WeakReference

class EmbedAdDisplayAdapter : BaseAdDisplayAdapter() {

    enum class EmbedAdType {
        INNER_EMBED,
        BOTTOM_BOX
    }

    /**
     * Weak references let the containers be collected even while the adapter still refers to them.
     */
    var embedContainer: WeakReference<FrameLayout>? = null
    var bottomContainer: WeakReference<FrameLayout>? = null

    var listener: AdReadyListener? = null
    var embedHandle: Closeable? = null

    fun showAd(container: FrameLayout, type: EmbedAdType) {
        // Without a listener the call returns before logging.
        val listener = listener ?: return
        VLog.scoped("embed").info("want fetch embed ad. [to:$type]")
        listener.onAdReady(container, if (type == EmbedAdType.INNER_EMBED) embedHandle else null, type)
    }

    override fun showBottomBox(bottomContainer: FrameLayout) {
        this.bottomContainer = WeakReference(bottomContainer)
        // Clears the old bottom-box content before the listener fills it again.
        bottomContainer.removeAllViews()
        showAd(bottomContainer, EmbedAdType.BOTTOM_BOX)
    }

    interface AdReadyListener {

        fun onAdReady(container: ViewGroup, handle: Closeable?, type: EmbedAdType)

    }

}
