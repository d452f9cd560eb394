/*
 * Shows a page with two ad slots and a close button. In onViewCreated, AdManager loads the ad
 * named by topSlotId into the top container with a progress observer, and the ad named by
 * bottomSlotId into the bottom container. Both loads are tied to the view's lifecycle, so both
 * slot ids must be set before the view is created. Taps on the close view go to a close handler
 * through a debounced click action.
 */
package app.ad.flow.status.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.core.util.Consumer
import app.ads.core.load.manager.AdHost
import app.ads.core.manager.AdManager
import app.ads.ui.holder.ProgressObserver
import app.ads.view.click.setDebouncedClickAction
import app.common.base.ui.fragment.binding.BaseViewBindingFragment
import app.sdk.core.ad.ui.databinding.AdPageBinding
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class UnlockRedPackFragment : BaseViewBindingFragment<AdPageBinding>() {

    companion object {
        /**
         * When the fragment is not attached, activity is null and nothing is finished.
         */
        fun finishActivity(fragment: UnlockRedPackFragment) {
            fragment.activity?.finish()
        }
    }

    /**
     * Read here only in onViewCreated, so a change made after the view exists does not alter the
     * loaded ads.
     */
    var topSlotId: String = ""
    var bottomSlotId: String = ""

    /**
     * Both callbacks default to consumers that ignore every status.
     */
    var topAdCallback: Consumer<in AdStatus> = DefaultStatusConsumer
    var bottomAdCallback: Consumer<in AdStatus> = NullStatusConsumer

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewDataBinding = AdPageBinding.inflate(inflater, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 上部広告要求
        AdManager.getInstance().loadAdWithDefaults(
            adName = topSlotId,
            adHost = AdHost.create(binding.topContainer),
            lifecycleOwner = viewLifecycleOwner,
            loadingStatus = ProgressObserver(),
            adConsumer = AdEventConsumer(this)
        )
        // 下部広告要求
        AdManager.getInstance().loadAdWithDefaults(
            adName = bottomSlotId,
            adHost = AdHost.create(binding.bottomContainer),
            lifecycleOwner = viewLifecycleOwner,
            adConsumer = AdStatusBackgroundConsumer(this),
        )

        binding.closeView.setDebouncedClickAction(
            AdCloseClickHandler(this)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    object DefaultStatusConsumer : Consumer<AdStatus> {
        override fun accept(status: AdStatus) {
            // do nothing by default
        }
    }

    object NullStatusConsumer : Consumer<AdStatus> {
        override fun accept(status: AdStatus) {
            // do nothing
        }
    }
}
