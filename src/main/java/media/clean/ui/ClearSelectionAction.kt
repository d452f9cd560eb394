/*
 * Logs an action whose label depends on the view model's itemCount, then posts View.GONE to
 * selectedIds.
 */
package media.clean.ui

import android.view.View
import app.tracking.EventTracker

class ClearSelectionAction(val viewHolder: DocumentCleanFragment) : () -> Unit {
    override fun invoke() {
        val action = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 67)

        // itemCount 2 and 4 each pick their own label; any other count, zero included, shares the
        // fallback label.
        val type = when (viewHolder.viewModel.itemCount) {
            2 -> oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 253)
            4 -> o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 70)
            else -> oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 136)
        }
        EventTracker.trackAction(action, type)
        viewHolder.viewModel.selectedIds.postValue(View.GONE)
    }
}
