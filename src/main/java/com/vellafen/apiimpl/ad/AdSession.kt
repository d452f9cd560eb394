package com.vellafen.apiimpl.ad

import ad.nativead.render.AdActivityHolder
import adsdk.platform.core.bridge.ConnectingViewModel
import android.view.View
import android.view.ViewGroup
import app.ad.entry.AdConfig
import app.ad.entry.AdTag
import app.ad.model.AdSlotKey
import app.ad.slot.base.AdController
import app.ads.core.manager.AdLogModule
import app.ads.core.manager.AdPlacement
import app.ads.core.sdk.manager.config.AdExtra
import app.ads.core.sdk.manager.placement.AdSessionHandle
import androidx.core.util.Consumer
import app.sdk.mediation.callback.AdError
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.lang.ref.SoftReference

/**
 * One ad shown for [config] at the ad position [entry]: it loads the ad through a slot of the ad layer,
 * puts the loaded ad's view into the placement, and tells [callback] each status of the ad until it is
 * closed or fails.
 */
class AdSession(
    private val config: AdConfig,
    private val entry: AdTag,
    private val callback: Consumer<AdSlotKey<AdConfig>>,
) : AdSessionHandle {

    private var placement: AdPlacement? = null
    private var style: AdExtra? = null
    private var fullStyle: AdExtra? = null
    private var slot: AdController? = null
    private var adView: View? = null
    private var ended = false

    /** Loads the ad, to show it in [placement] in [style] ([fullStyle] for full-screen ads) once loaded. */
    fun start(placement: AdPlacement, style: AdExtra?, fullStyle: AdExtra?) {
        this.placement = placement
        this.style = style
        this.fullStyle = fullStyle
        placement.setTag(this)
        val controller = AdController(config, entry) { status, message -> onStatus(status, message) }
        slot = controller
        controller.load()
    }

    private fun onStatus(status: AdStatus, message: String) {
        if (ended) return
        callback.accept(AdSlotKey(config, status, message))
        when (status) {
            AdStatus.LOAD_SUCCESS -> placement?.let { bind(it, style) }
            AdStatus.CLOSE, AdStatus.ERROR, AdStatus.SHOW_FAILED -> end()
            else -> {}
        }
    }

    override fun bind(placement: AdPlacement, style: AdExtra?) {
        val controller = slot ?: return
        val ad = controller.currentAd ?: return
        this.placement = placement
        val holder = AdActivityHolder()
        holder.containerRef = SoftReference(placement)
        try {
            ConnectingViewModel.factory().bind(ad.adParam, controller)
            val view = ad.buildAdView(entry.name, holder, style, fullStyle, controller)
            holder.o0OOOoo(view, entry.name)
            adView = view
        } catch (e: Exception) {
            AdLogModule.ADS.warn(entry.name, e.toString())
            controller.showFailed(AdError(e.message))
        }
    }

    override fun close() {
        end()
    }

    /** Takes the ad's view away and releases the ad. */
    private fun end() {
        if (ended) return
        ended = true
        adView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        adView = null
        slot?.release()
        slot = null
    }
}
