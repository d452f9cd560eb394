/*
 * Switches the password field of a WifiPasswordDialog2 between masked and plain text and swaps the
 * eye icon to match. It is a function of View, so it can be used directly as a click handler.
 */
package app.network.dialog

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.R

class PasswordVisibilityToggle(private val it: WifiPasswordDialog2) : (View) -> Unit {
    override fun invoke(view: View) {
        // Only the password mask counts as hidden. Any other transformation, including none, takes
        // the else branch, so the first click on a plain field masks it.
        if (it.binding.etPassword.transformationMethod == PasswordTransformationMethod.getInstance()) {
            it.binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            it.binding.ivPasswordVisibility.setImageResource(R.drawable.wifi_icon_input_visible)
        } else {
            it.binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            it.binding.ivPasswordVisibility.setImageResource(R.drawable.wifi_icon_input_invisible)
        }
        // Keep the cursor at the end after switching the transformation
        it.binding.etPassword.setSelection(it.binding.etPassword.text.length)
    }
}
