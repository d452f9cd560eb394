/*
 * Toggles the soft keyboard only for result codes 1 and 3, the InputMethodManager
 * RESULT_UNCHANGED_HIDDEN and RESULT_HIDDEN values; every other code does nothing.
 */
package app.storage.files

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.inputmethod.InputMethodManager

class KeyboardToggleReceiver(handler: Handler) : ResultReceiver(handler) {
    override fun onReceiveResult( resultCode: Int, resultData: Bundle?) {
        if (resultCode == 1 || resultCode == 3) {
            val imm = AppHolder.application.getSystemService(
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 166)
            ) as InputMethodManager
            imm.toggleSoftInput(0, 0)
        }
    }
}
