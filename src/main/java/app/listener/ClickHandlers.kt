/*
 * Routes checked-change events to two optional click listeners, the first on checking and the
 * second on unchecking; null listeners are skipped and true is always returned.
 */
package app.listener

import android.view.View
import app.dialog.listener.CheckedChangeListener

class ClickHandlers(
    private val positiveListener: View.OnClickListener?,
    private val negativeListener: View.OnClickListener?
) : CheckedChangeListener {
    override fun onCheckedChanged(view: View, isChecked: Boolean): Boolean {
        if (isChecked) {
            positiveListener?.onClick(view)
        } else {
            negativeListener?.onClick(view)
        }
        return true
    }
}
