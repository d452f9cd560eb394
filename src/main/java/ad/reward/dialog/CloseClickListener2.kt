/*
 * Sets result code -2 on the dialog, then dismisses it, allowing state loss.
 */
package ad.reward.dialog

import android.view.View

class CloseClickListener2(private val dialog: SharedStore) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.setResultCode(-2)
        dialog.dismissAllowingStateLoss()
    }
}
