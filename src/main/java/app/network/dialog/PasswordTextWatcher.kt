/*
 * Enables or disables the confirm button of the WifiPasswordDialog2 it was built with, on every
 * edit of the password text.
 */
package app.network.dialog

import android.text.Editable
import android.text.TextWatcher

class PasswordTextWatcher(private val it: WifiPasswordDialog2) : TextWatcher {
    /**
     * A null sequence counts as length 0, so it disables confirm. For example, 7 characters
     * disable it and 8 enable it.
     */
    override fun onTextChanged(charSequence: CharSequence?, start: kotlin.Int, before: kotlin.Int, count: kotlin.Int) {
        // Confirm stays disabled until the password has at least 8 characters
        it.binding.btnConfirm.isEnabled = (charSequence?.length ?: 0) >= 8
    }

    override fun afterTextChanged(editable: Editable?) {}
    override fun beforeTextChanged(charSequence: CharSequence?, start: kotlin.Int, count: kotlin.Int, after: kotlin.Int) {}
}
