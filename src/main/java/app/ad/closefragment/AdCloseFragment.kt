/*
 * Loads an ad into the container of its inflated layout, then closes the hosting page when the ad
 * reaches certain statuses or the close view is tapped. newInstance sets slotId and statusCallback
 * before the view exists, and onViewCreated passes slotId to AdManager with a host built over the
 * binding's adContainer. Each status the load reports goes to statusCallback. Both the load
 * callback and CloseClickListener close through closeFragment, which asks an AdContainerActivity
 * to close the ad and otherwise finishes whichever activity holds the fragment.
 */
package app.ad.closefragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.ad.base.AdContainerActivity
import app.ad.base.BaseViewBindingFragment
import app.ad.model.AnyAdSlotKey as AdSlotKey
import app.ads.core.manager.AdManager
import app.ui.host.HostFactory
import app.ads.ui.templates.R
import app.ads.ui.templates.databinding.AdCloseBinding
import androidx.core.util.Consumer
import app.ui.holder.ContainerHolder

class AdCloseFragment : BaseViewBindingFragment() {
    /**
     * Empty until newInstance sets it, and read only in onViewCreated, so it must be assigned
     * before the view is created.
     */
    var slotId: String = ""
    /**
     * Defaults to a no-op, so the fragment can report statuses without a null check even when it
     * was built without newInstance.
     */
    var statusCallback: Consumer<in AdStatus> = NoOpStatusCallback.INSTANCE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdManager.getInstance().loadAdWithDefaults(
                slotId,
                HostFactory.createHost((binding as AdCloseBinding).adContainer),
                viewLifecycleOwner,
                ContainerHolder()
        ) { param: Any? ->
            val result = param as AdSlotKey
            // The status is forwarded before any close, so the callback also sees the status that
            // ends the page.
            statusCallback.accept(result.status)
            // the statuses at ordinals 4, 6 and 7 end the ad, so the page is closed
            when (result.status.ordinal) {
                4, 6, 7 -> closeFragment(this)
            }
        }
    }

    public override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val adCloseBinding = DataBindingUtil.inflate<AdCloseBinding>(inflater, R.layout.ul__layout_unlock_temp1, container, false, null) as AdCloseBinding
        // A tap reports CLOSE and then closes through closeFragment, the same path the ending
        // statuses take.
        adCloseBinding.closeView.setOnClickListener(CloseClickListener(this))
        return adCloseBinding
    }

    private enum class NoOpStatusCallback : Consumer<AdStatus> {
        INSTANCE;

        override fun accept(status: AdStatus) {}
    }

    companion object {
        // decodes a string whose value is not used afterwards
        init {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (140 xor bs[0].toInt()).toByte()
            String(bs, Charsets.UTF_8)
        }

        fun newInstance(slotId: String, statusCallback: Consumer<in AdStatus>): AdCloseFragment {
            val bundle = Bundle()
            val fragment = AdCloseFragment()
            fragment.arguments = bundle
            fragment.slotId = slotId
            fragment.statusCallback = statusCallback
            return fragment
        }

        @JvmStatic
        fun closeFragment(fragment: AdCloseFragment) {
            // With an AdContainerActivity host only closeAd runs; any other host activity is
            // finished, and a fragment with no activity does nothing.
            val containerActivity = fragment.activity as? AdContainerActivity
            containerActivity?.closeAd()
            containerActivity ?: fragment.activity?.finish()
        }
    }
}
