package app.dialog.listener

import android.view.View

/** Told when a dialog's check control changes; returns whether it handled the change. */
interface CheckedChangeListener {
    fun onCheckedChanged(view: View, isChecked: Boolean): Boolean
}
