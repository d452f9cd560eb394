/*
 * Close-button handler: it gives the success dialog result code -2 and dismisses it, even after
 * state has been saved.
 */
package ad.reward.dialog

import android.view.View

class CloseClickListener3(val fragment: LotteryRedPacketSuccessFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.run {
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }
}
