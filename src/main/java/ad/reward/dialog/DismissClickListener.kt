/*
 * Used for GiftBigDialog's close view: sets result code -2, then dismisses allowing state loss.
 */
package ad.reward.dialog

import android.view.View

class DismissClickListener(private val dialog: GiftBigDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.setResultCode(-2)
        dialog.dismissAllowingStateLoss()
    }
}
