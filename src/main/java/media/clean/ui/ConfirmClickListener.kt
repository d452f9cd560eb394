/*
 * Removes the selected tracks once the user confirms in a dialog. It reads the shared
 * SelectedItems list and returns early if it is empty. Otherwise it reports the click with a label
 * chosen by the view model's itemCount and shows a NormalDialogFragment. The first dialog callback
 * removes the items through the fragment, updates the view model's cleanupItem, posts a TabItem
 * event and then clears those items from SelectedItems. The second callback only logs.
 */
package media.clean.ui

import android.text.SpannableStringBuilder
import android.view.View
import app.console.report.EventDispatcher
import app.model3.TabItem
import app.selection.SelectedItems
import app.tracking.EventTracker
import app.media.model.Track
import com.vellafen.module.widget.dialog.NormalDialogFragment

class ConfirmClickListener(val viewHolder: DocumentCleanFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val items = SelectedItems.getInstance().selectedItems
        // With nothing selected, no event is reported and no dialog appears.
        if (items.isEmpty()) return
        val typeLabel: String = when (viewHolder.viewModel.itemCount) {
            2 -> oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 253)
            4 -> o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 70)
            else -> oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 136)
        }
        val params = o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOoOOO0(byteArrayOf(), 158, typeLabel)
        params.put(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 252), typeLabel)
        o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oO0OoOOo(byteArrayOf(), 66, EventDispatcher, params)
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // runs before the dialog is built.
        val activity = viewHolder.requireActivity()

        val richText = SpannableStringBuilder().apply {
            val text = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 159)
            append(text)
        }

        val dialog = NormalDialogFragment.newInstance(
            NormalDialogFragment.DialogBean(
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 5),
                richText,
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 227),
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 195),
                {
                    // This label is worked out again when the button is pressed, so it uses
                    // itemCount at that moment rather than when the dialog opened.
                    val confirmTypeLabel: String = when (viewHolder.viewModel.itemCount) {
                        2 -> oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(),
                            253
                        )
                        4 -> o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(
                            byteArrayOf(),
                            70
                        )
                        else -> oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 136)
                    }
                    EventTracker.trackAction(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 66),
                        confirmTypeLabel
                    )
                    items.forEach {
                        // Only items that removeItem accepts update the group and post the event;
                        // refused items are skipped here.
                        if (!viewHolder.removeItem(it)) return@forEach
                        // Drop the item from the current group and lower the group's total
                        viewHolder.viewModel.cleanupItem?.let { itx ->
                            val tracks = itx.items
                            // An accepted track that is not in cleanupItem leaves the group
                            // unchanged, but the TabItem event below is still posted.
                            if (tracks?.contains(it) == true) {
                                (viewHolder.viewModel.cleanupItem?.items as MutableList<Track>).remove(it)
                                // id is lowered by the track's duration, e.g. an id of 10000 with
                                // a 3000 ms track becomes 7000.
                                viewHolder.viewModel.cleanupItem?.let { itxx ->
                                    itxx.id = viewHolder.viewModel.cleanupItem?.id!! - it.durationMs
                                }
                                // postValue hands the update to the main thread, so observers see
                                // it later, not during this loop.
                                viewHolder.viewModel.items.postValue(viewHolder.viewModel.cleanupItem)
                            }
                        }
                        // One TabItem event is posted per accepted item, each time carrying the
                        // current cleanupItem.
                        org.greenrobot.eventbus.EventBus.getDefault()
                            .post(TabItem(4, viewHolder.viewModel.cleanupItem!!))
                    }
                    // removeAll takes out every captured item, including those removeItem refused,
                    // and the list is then published again.
                    SelectedItems.getInstance().apply {
                        selectedItems.removeAll(items)
                        selectedLiveData.postValue(selectedItems)
                    }
                },
                {
                    val cancelTypeLabel: String = when (viewHolder.viewModel.itemCount) {
                        2 -> oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 253)
                        4 -> o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(
                            byteArrayOf(),
                            70
                        )
                        else -> oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 136)
                    }
                    // Cancelling only reports the event; the selection stays as it was.
                    EventTracker.trackAction(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 40),
                        cancelTypeLabel
                    )
                }
            )
        )
        dialog.show(
            activity.supportFragmentManager,
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 144)
        )
    }
}
