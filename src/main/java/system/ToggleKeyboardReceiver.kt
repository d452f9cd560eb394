/*
 * Receives the result of a soft-keyboard show or hide request and calls toggleSoftInput when the
 * keyboard ended up hidden.
 */
package system

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.inputmethod.InputMethodManager
import app.context.getApplication
import support.text.StringDecoder

class ToggleKeyboardReceiver(handler: Handler) : ResultReceiver(handler) {

    // Toggles the soft keyboard back on when the request left it hidden.
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        // Both hidden codes count, whether or not the request changed the state; other result
        // codes leave the keyboard as is.
        if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN ||
            resultCode == InputMethodManager.RESULT_HIDDEN
        ) {
            (getApplication().getSystemService(
                StringDecoder.decode(
            byteArrayOf(), 8
        )
        ) as InputMethodManager).toggleSoftInput(0, 0)
        }
    }
}
