/*
 * A full-screen, transparent dialog fragment that hosts one ad, identified by its args, inside the
 * layout's ad container. The caller builds it through the companion's create, which stores the
 * args and result callback before the fragment is shown. In onViewCreated it either asks AdManager
 * to load the ad into the container or sets result -2 and dismisses at once. Any dismissal then
 * reports an ERROR status to the callback a single time.
 */
package app.ad.dialog.open

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.core.util.Consumer
import app.ads.core.manager.AdManager
import app.ui.host.ViewGroupHost
import app.ad.model.AdSlotKey
import app.ad.entry.AdConfig
import app.ad.dialog.R
import app.ad.dialog.databinding.OpenDialogAdBinding
import app.fragment.util.Logger
import app.base.ui.fragment.dialog.BaseDialogFragment
import support.text.StringDecoder as ByteStringDecoder
import app.util.format.message.LogFormatter
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import support.text.StringDecoder as ByteUtil

class OpenAdDialog : BaseDialogFragment() {
    /**
     * The default has an empty adId, so an instance not built through create takes the empty-id
     * branch in onViewCreated and dismisses right away.
     */
    private var args: DialogArgs = DialogArgs("", false, false, false)
    /**
     * Cleared in onDismiss after its first use, so each callback set by create fires at most once.
     */
    private var callback: Consumer<AdSlotKey<AdConfig>>? = null
    /**
     * Assigned in createBinding; onViewCreated reads binding.adContainer, so it relies on
     * createBinding having run first.
     */
    private lateinit var binding: OpenDialogAdBinding

    override fun getTheme(): Int {
        return R.style.OpenThemeDialog_Full
    }

    override fun getBackgroundDrawable(): Drawable {
        return resources.getDrawable(android.R.color.transparent, null)!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window: Window? = dialog.getWindow()
        if (window != null) {
            // A dim amount of zero keeps the screen behind the transparent dialog from being
            // darkened.
            window.setDimAmount(0f)
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal with a callback delivers AdStatus.ERROR for args.adId, whether or not
        // the ad was shown. hasError only chooses which message goes with it.
        if (callback != null) {
            val errorMsg: String =
                if (args.hasError) ByteStringDecoder.decode(byteArrayOf(), 225) else ByteStringDecoder.decode(byteArrayOf(), 163)
            callback!!.accept(
                AdSlotKey(
                    AdConfig(args.adId),
                    AdStatus.ERROR,
                    errorMsg
                )
            )
        }
        callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog: Dialog? = getDialog()
        if (dialog != null) {
            val window: Window? = dialog.getWindow()
            if (window != null) {
                val decorView: View = window.getDecorView()
                // Together these flags hide both the status bar and the navigation bar and lay
                // content out beneath them. The sticky mode lets the bars reappear only briefly
                // after a swipe.
                val flags: Int =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                decorView.setSystemUiVisibility(flags)
                // layoutInDisplayCutoutMode exists only from API 28. SHORT_EDGES lets the ad draw
                // into a display cutout along the short edges.
                if (Build.VERSION.SDK_INT >= 28) {
                    val lp: WindowManager.LayoutParams = window.getAttributes()
                    lp.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    window.setAttributes(lp)
                }
            }
        }
        val adId = args.adId
        val showLoading = args.showLoading

        // log
        val tag = ByteUtil.decode(byteArrayOf(), 251)
        val builder = StringBuilder()
        LogFormatter.appendDecoded(byteArrayOf(), 45, builder, adId)
        Logger.logError(
            tag,
            builder.append(ByteUtil.decode(byteArrayOf(), 159)).append(showLoading).toString()
        )

        // Empty adId leads to dismiss. With showLoading false and no ad available, the ad is
        // preloaded and the dialog dismisses. In every other case the ad is loaded here. When
        // showLoading is true, availability is not checked before loading.
        var showAd = true
        if (adId.isEmpty()) {
            Logger.logError(
                ByteStringDecoder.decode(byteArrayOf(), 26),
                ByteStringDecoder.decode(byteArrayOf(), 223)
            )
            showAd = false
        } else if (!showLoading) {
            if (!AdManager.getInstance().isAdAvailable(adId)) {
                Logger.logError(
                    ByteUtil.decode(byteArrayOf(), 233),
                    ByteStringDecoder.decode(byteArrayOf(), 59)
                )
                // not ready yet: load it for a later opening and close now
                AdManager.getInstance().preload(adId)
                showAd = false
            }
        }
        if (showAd) {
            // The fragment is passed as the owner, and both listener objects are built around this
            // same instance.
            AdManager.getInstance().loadAdWithListener(
                adId,
                ViewGroupHost(binding.adContainer),
                this,
                OnAdLoaded(this),
                OnAdFailed(this)
            )
        } else {
            // The result code is set before dismissing. dismissAllowingStateLoss lets this run
            // even after the host's state has been saved.
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = OpenDialogAdBinding.inflate(layoutInflater, container, false)
        // Reads args here, so the banner's visibility depends on create having assigned args
        // before the view is inflated.
        if (args.hasBanner) {
            binding.bannerView.setVisibility(View.VISIBLE)
        } else {
            binding.bannerView.setVisibility(View.GONE)
        }
        return binding
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getBindingVariable(): Int {
        return 49
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class DialogArgs(
        val adId: String,
        val showLoading: Boolean,
        val fromCache: Boolean,
        val hasBanner: Boolean
    ) {
        var hasError = false
        /**
         * hasError is left out of equality, and hashCode uses the same four fields, so equal args
         * always hash equally.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is DialogArgs) return false
            val args = o
            return adId == args.adId && showLoading == args.showLoading && fromCache == args.fromCache && hasBanner == args.hasBanner
        }

        override fun hashCode(): Int {
            var result = adId.hashCode()
            // For an empty adId (hash 0) with showLoading true, fromCache false and hasBanner
            // true, the result goes 0 to 1, then to 31, then to 31*31+1 = 962.
            result = 31 * result + (if (showLoading) 1 else 0)
            result = 31 * result + (if (fromCache) 1 else 0)
            result = 31 * result + (if (hasBanner) 1 else 0)
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(ByteUtil.decode(byteArrayOf(), 71)).append(adId)
                .append(ByteUtil.decode(byteArrayOf(), 126)).append(showLoading)
                .append(ByteStringDecoder.decode(byteArrayOf(), 79)).append(fromCache)
                .append(ByteUtil.decode(byteArrayOf(), 90)).append(hasBanner)
            return LogFormatter.appendAndBuild(byteArrayOf(-13), 218, builder)
        }
    }

    /**
     * Adapts a listener that wants only the status: it forwards adSlotKey.status and drops the
     * slot's other contents.
     */
    class StatusConsumer(val delegate: Consumer<AdStatus>) :
        Consumer<AdSlotKey<*>> {
        override fun accept(adSlotKey: AdSlotKey<*>) {
            delegate.accept(adSlotKey.status)
        }
    }

    companion object {
        init {
            // result unused; called for its side effects
            ByteUtil.decode(byteArrayOf(), 48)
        }

        fun create(
            args: DialogArgs,
            callback: Consumer<AdSlotKey<AdConfig>>
        ): OpenAdDialog {
            // The fields are set directly on the new instance, before the caller shows it.
            val dialog = OpenAdDialog()
            dialog.args = args
            dialog.callback = callback
            return dialog
        }
    }
}
