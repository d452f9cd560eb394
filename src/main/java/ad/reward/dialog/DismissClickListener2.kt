/*
 * Click handler that gives the fragment result -2 and then dismisses it.
 */
package ad.reward.dialog

import android.view.View

class DismissClickListener2(private val fragment: LotteryRedPacketSuccessFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.setResult(-2)
        fragment.dismissAllowingStateLoss()
    }

}
