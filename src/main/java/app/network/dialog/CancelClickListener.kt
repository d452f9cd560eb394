/*
 * Forwards a click to the dialog's positive listener, if set, then dismisses the dialog.
 */
package app.network.dialog

import android.view.View

class CancelClickListener (@JvmField val dialog: WifiPasswordDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.positiveClickListener?.onClick(view)
        dialog.dismiss()
    }
}
