/*
 * Tap handler for the red-packet ad image. A tap reports a navigation event, disables the image
 * and requests a reward ad through the fragment's child fragment manager. The ad callback is
 * routed by status ordinal. Ordinal 6 gives the dialog result -1 and dismisses it, 3 reports a
 * stats event, and 7 shows a toast with the award-error text. Every other ordinal is ignored.
 */
package ad.reward.dialog

import android.view.View
import androidx.core.content.ContextCompat
import app.ad.reward.common.R
import app.ad.reward.common.databinding.RedPacketAdBinding
import ad.reward.loader.RewardAd
import app.anim.fly.StatsReporter
import app.console.report.EventDispatcher
import app.base.lib.core.common.config.BaseAppHolder
import support.text.StringDecoder

class RedPacketAdClickListener(val fragment: LotteryRedPacketFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        EventDispatcher.onNavigate(StringDecoder.decode(byteArrayOf(), 82))
        // The cast requires the fragment's binding to be a RedPacketAdBinding, otherwise it throws
        // ClassCastException.
        val binding = fragment.binding as RedPacketAdBinding
        // The image is disabled before loading starts, and none of the branches below re-enables
        // it.
        binding.ivAd.isEnabled = false
        RewardAd.loadAd(
            StringDecoder.decode(byteArrayOf(), 81),
            fragment.childFragmentManager
        ) {
            // Branches on the ordinal of the reported ad status.
            when (it.ordinal) {
                6 -> {
                    fragment.run {
                        setResultCode(-1)
                        dismissAllowingStateLoss()
                    }
                }
                3 -> {
                    StatsReporter.reportEvent()
                }
                7 -> {
                    val msg = fragment.getString(R.string.get_award_err)
                    val errBinding = (fragment.binding as RedPacketAdBinding).tvHint
                    // The toast uses the application context, so it doesn't depend on the fragment
                    // still being attached.
                    val application = BaseAppHolder.baseAppComponent.application()
                    // Arguments after the colours: a duration of 0 (Toast.LENGTH_SHORT), then
                    // flags that show the icon and tint the background with infoColor.
                    es.dmoral.toasty.Toasty.custom(
                        application,
                        msg,
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(
                            application,
                            R.drawable.ic_info_outline_white_24dp
                        ),
                        ContextCompat.getColor(
                            application,
                            R.color.infoColor
                        ),
                        ContextCompat.getColor(
                            application,
                            R.color.defaultTextColor
                        ),
                        0,
                        true,
                        true
                    ).show()
                }
                else -> {
                }
            }
        }
    }
}
