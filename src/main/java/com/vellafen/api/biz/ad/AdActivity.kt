/*
 * Shows one ad in an immersive full-screen page and reports failures back to the caller.
 * startActivity stores the AdParams and the result Consumer in companion SoftReferences and
 * launches the page. initView, initExtras and onDestroy read them back from there rather than from
 * Intent extras. initExtras starts AdLoader with the placement, a container around splashContainer
 * and callbacks built from the params, or it logs and closes when there is nothing to load. The
 * page closes on its second onResume. onDestroy reports an ERROR result if a caller is still
 * waiting, then clears both references.
 */
package com.vellafen.api.biz.ad

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.ad.api.R
import androidx.core.util.Consumer
import app.ad.api.core.loader.AdActivityCallback
import app.ad.api.core.loader.AdLoader
import app.ad.api.core.loader.AdParamsCallback
import app.ad.api.core.loader.result.AdResult
import app.ad.api.core.loader.result.info.AdInfo
import app.ad.api.core.loader.view.FrameAdContainer
import app.ad.api.core.log.log
import app.ad.api.databinding.ApiActivityAdBinding
import app.ad.api.logging.AdLog
import app.ad.api.ui.AdViewModel
import app.ad.api.ui.BaseActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.lang.ref.SoftReference

/**
 * 全屏展示广告的页面。
 */
class AdActivity : BaseActivity<AdViewModel, ApiActivityAdBinding>() {
    /**
     * False until the first onResume, so any later resume means the user has come back to the
     * page.
     */
    private var resumed: Boolean = false
    override fun getLayoutId(): Int = R.layout.api_activity_ad

    override fun initView() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            // On API 28 and above, this lets the layout extend into the display cutout on short
            // edges, matching the full-screen flags above.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        actionBar?.hide()
        supportActionBar?.hide()

        // Hide the ad bar for inactive params
        pendingParams?.get()?.takeIf { it.active != true }?.let {
            // Params built from a Request with preload = false land here. Cleared or missing
            // params leave the bar shown.
            dataBinding.adBar.visibility = View.GONE
        }
    }
    override fun initObserver() {}

    override fun initExtras(bundle: Bundle?) {
        // The SoftReference may already have been cleared by the garbage collector, in which case
        // adParams is null and the page closes below.
        val adParams = pendingParams?.get()
        val placementId = adParams?.placementId
        // An empty placement id, as in AdParams(""), also takes the closing branch.
        if (adParams != null && !placementId.isNullOrEmpty()) {
            val spl = AdLoader.getInstance()
            spl.loadAdWithListener(
                placementId,
                FrameAdContainer(dataBinding.splashContainer),
                this@AdActivity,
                AdParamsCallback(adParams),
                AdActivityCallback(this@AdActivity, adParams)
            )
        } else {
            val builder = StringBuilder()
                .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 175)).append(adParams)
                .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 137)).append(placementId)
            AdLog.log(
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 227),
                o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOO0Ooo(byteArrayOf(), 161, builder)
            )
            finish()
        }
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // When the page gets a new intent, it reloads with whatever params startActivity stored
        // last.
        initExtras(null)
    }
    override fun onResume() {
        super.onResume()
        if (resumed) {
            // Close when the page becomes visible again
            finish()
        }
        resumed = true
    }
    override fun createViewModel(): AdViewModel = ViewModelProvider(this).get(AdViewModel::class.java)

    override fun onDestroy() {
        super.onDestroy()
        val params = pendingParams?.get()
        val callback = pendingCallback?.get()
        // Report an error to a still waiting caller
        if (params != null && callback != null) {
            // showFallback only picks the message text; the status is ERROR either way.
            val message = if (params.showFallback) {
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 227)
            } else {
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 140)
            }
            callback.accept(AdResult(AdInfo(params.placementId), AdStatus.ERROR, message))
        }
        // Cleared whether or not an error was reported, so a later page never sees these params.
        pendingParams = null
        pendingCallback =  null
    }
    /**
     * Equality and hash use only placementId, so two params for the same placement compare equal
     * even if url, subtitle or the flags differ.
     */
    class AdParams(val placementId: String) {
        var url: String? = null
        var subtitle: String? = null
        var showFallback: Boolean = false
        var active : Boolean = true

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdParams) return false
            if (placementId != other.placementId) return false
            return true
        }

        override fun hashCode(): Int {
            return placementId.hashCode()
        }

        override fun toString(): String {
            return o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 92) +
                    placementId + ')'
        }
    }

    /** The ad page's parameters as the ad flows give them: [preload] is [AdParams.active]; [from] and [scene] name the flow. */
    class Request(val placementId: String) {
        var preload: Boolean = true
        var from: String = ""
        var scene: String = ""

        /**
         * Only placementId and preload carry over; from and scene are not copied into the
         * AdParams.
         */
        fun toParams(): AdParams = AdParams(placementId).also { it.active = preload }
    }

    /** A link's ad page as the popup pages open it: the [url], its [title] and the [source] that opens it. */
    class Options(val url: String) {
        var title: String? = null
        var source: String = ""
    }

    companion object {
        init {
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 106)
        }

        /**
         * The callback is held only through a SoftReference, so it can be collected if the caller
         * keeps no other reference to it.
         */
        fun startActivity(context: Context, params: AdParams, callback: Consumer<AdResult<AdInfo>>?) {
            pendingParams = SoftReference(params)
            if (callback != null) {
                pendingCallback = SoftReference(callback)
            }
            val intent = Intent(context, AdActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as the application.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
        private var pendingParams: SoftReference<AdParams>? = null
        private var pendingCallback: SoftReference<Consumer<AdResult<AdInfo>>>? = null
    }
}
