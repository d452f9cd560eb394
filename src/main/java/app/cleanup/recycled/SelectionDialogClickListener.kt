/*
 * On click, records an event, copies the activity's filtered record list, and shows a confirmation
 * fragment that lists those records and whose confirm listener is a DeleteAction built on the same
 * copy.
 */
package app.cleanup.recycled

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.storage.counter.EventTracker
import app.cleanup.albumguide.CleanupConfirmFragment
import app.cache.entity.HistoryRecord
import gallery.recycled.RecycledActivity
import oo00ooOo.o0000O.o0OOOoo

class SelectionDialogClickListener(val activity: RecycledActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val list = activity.getFilteredList()
        EventTracker.trackOpen(o0OOOoo.oOoOO0(byteArrayOf(), 127))
        val fragmentActivity: FragmentActivity = activity
        // The dialog and its confirm action share this one copy, so later changes to the
        // activity's list leave it unchanged.
        val list1 = mutableListOf<HistoryRecord>()
        list1.addAll(list)
        CleanupConfirmFragment().apply {
            setItems(list1, o0OOOoo.oOoOO0(byteArrayOf(), 39))
            setConfirmListener(DeleteAction(list1))
        }.show(fragmentActivity.supportFragmentManager, o0OOOoo.oOoOO0(byteArrayOf(), 28))
    }
}
