/*
 * Adapts a click listener to a checked-change callback: it fires only when checked, and true is
 * always returned, even with no listener.
 */
package app.listener

import android.view.View
import app.dialog.listener.CheckedChangeListener

class ClickDelegate(private val listener: View.OnClickListener?) : CheckedChangeListener {
    override fun onCheckedChanged(view: View, isChecked: Boolean): Boolean {
        if (isChecked) {
            if (listener != null) {
                listener.onClick(view)
            }
        }
        return true
    }
}
