/*
 * Forwards a click to the dialog's negative listener, if set, then dismisses the dialog.
 */
package app.network.dialog

import android.view.View

class DismissClickListener2 (@JvmField val dialog: WifiPasswordDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.negativeClickListener?.onClick(view)
        dialog.dismiss()
    }
}
