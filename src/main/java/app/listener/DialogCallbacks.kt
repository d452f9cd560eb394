/*
 * Forwards dialog confirm and dismiss events to two optional consumers, each receiving true; a
 * null consumer makes that event a no-op.
 */
package app.listener

import app.dialog.listener.DialogListener
import androidx.core.util.Consumer

class DialogCallbacks(
    private val onConfirm: Consumer<Boolean?>?,
    private val onCancel: Consumer<Boolean?>?
) : DialogListener {

    override fun onConfirm() {
        onConfirm?.accept(true)
    }

    override fun onDismiss() {
        onCancel?.accept(true)
    }
}
