/*
 * Marks the dialog's result as -2 and dismisses it when the close view is clicked.
 */
package ad.reward.dialog

import android.view.View

class CloseClickListener(private val dialog: GiftBigDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.resultCode = -2
        dialog.dismissAllowingStateLoss()
    }
}
