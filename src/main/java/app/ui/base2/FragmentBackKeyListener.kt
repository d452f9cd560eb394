/*
 * Follows the same rule as DialogBackKeyListener: back events with a repeat count of 0 are
 * consumed and all others return false; BaseFragment installs it on its loading dialog.
 */
package app.ui.base2

import android.content.DialogInterface
import android.view.KeyEvent

object FragmentBackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            return true
        }
        return false
    }
}
