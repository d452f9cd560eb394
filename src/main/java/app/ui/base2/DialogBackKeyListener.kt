/*
 * Dialog key listener that consumes back key events with a repeat count of 0 and returns false for
 * every other key.
 */
package app.ui.base2

import android.content.DialogInterface
import android.view.KeyEvent

object DialogBackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            true
        } else false
    }
}
