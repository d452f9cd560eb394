/*
 * Handles a click by taking the current multi-selection, logging an event tagged with a page
 * label, and then opening a dialog through the fragment's selection helper. The dialog receives
 * two callbacks and a label. The first callback logs a second event, shows a loading state that
 * touching outside cannot dismiss, and starts a PromptLoader kept in pendingTask. The second
 * callback only logs a third event.
 */
package media.clean.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import support.text.StringDecoder as ByteStringDecoder
import app.selection.SelectedItems
import app.tracking.EventTracker
import oo00ooOo.o0000O.o0OOOoo

class CleanDeleteClickListener(
    val fragment: CyleLorFragment2
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val selectedList = SelectedItems.getInstance().selectedItems
        // An empty selection ends the click before any event is logged or any dialog is shown.
        if (selectedList.isEmpty()) return

        // The tracking label depends on the page the fragment was opened from.
        val from = CyleLorFragment2.modelOf(fragment).itemCount
        // Example: itemCount 4 picks the ByteStringDecoder label with argument 70, while itemCount
        // 0 or 3 falls to the else branch with argument 136.
        val memoryString = when (from) {
            2 -> o0OOOoo.oOoOO0(byteArrayOf(), 253)
            4 -> ByteStringDecoder.decode(byteArrayOf(), 70)
            else -> o0OOOoo.oOoOO0(byteArrayOf(), 136)
        }
        EventTracker.trackError(ByteStringDecoder.decode(byteArrayOf(), 158), memoryString)
        val helper = fragment.selectionHelper
        // With no selection helper, the click only records the event above.
        if (helper != null) {
            val activity: FragmentActivity = fragment.requireActivity()
            helper.showDialog(activity, selectedList, {
                // The label is computed again here, so it reflects itemCount when the callback
                // runs rather than at click time.
                val from = CyleLorFragment2.modelOf(fragment).itemCount
                val memoryString = when (from) {
                    2 -> o0OOOoo.oOoOO0(byteArrayOf(), 253)
                    4 -> ByteStringDecoder.decode(byteArrayOf(), 70)
                    else -> o0OOOoo.oOoOO0(byteArrayOf(), 136)
                }
                EventTracker.trackError(
                    o0OOOoo.oOoOO0(byteArrayOf(), 207), memoryString
                )
                fragment.showLoading(ByteStringDecoder.decode(byteArrayOf(), 197))
                fragment.setCanceledOnTouchOutside(false)
                // The loader is stored in pendingTask before run() starts, so the fragment already
                // holds it while it runs.
                PromptLoader(fragment).also { fragment.pendingTask = it }.run()
            }, {
                val from = CyleLorFragment2.modelOf(fragment).itemCount
                val memoryString = when (from) {
                    2 -> o0OOOoo.oOoOO0(byteArrayOf(), 253)
                    4 -> ByteStringDecoder.decode(byteArrayOf(), 70)
                    else -> o0OOOoo.oOoOO0(byteArrayOf(), 136)
                }
                EventTracker.trackError(
                    ByteStringDecoder.decode(byteArrayOf(), 73), memoryString
                )
            }, ByteStringDecoder.decode(byteArrayOf(), 98))

        }
    }
}
