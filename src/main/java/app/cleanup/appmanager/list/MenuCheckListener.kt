/*
 * Handles a radio selection in the sort popup of the app manager fragment. It picks a sort mode
 * from two things: which of two buttons was checked, and the actionKey given at construction. The
 * listener first clears the view model's checked-item map. It then logs a view event and calls
 * applySort with a numeric mode and true. Finally it dismisses the fragment's popup. The actionKey
 * must equal one of the decoded strings for a sort to run.
 */
package app.cleanup.appmanager.list

import android.widget.RadioGroup
import app.cleanup.appmanager.ViewIds
import app.tracking.EventTracker
import support.text.StringDecoder as ByteDecoder
import cleanup.appmanager.go.AppManagerFragment

class MenuCheckListener(private val owner: AppManagerFragment, private val actionKey: String) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        // The checked map is cleared for every checkedId, even one matching neither button. Prior
        // item selections are dropped before any re-sort.
        val map = AppManagerFragment.Companion.getViewModel(owner).checkedStates.value
        map?.clear()

        // Under btnOne, the keys map to modes 5, 1 and 3. Under btnTwo, they map to modes 6, 2 and
        // 4.
        if (checkedId == ViewIds.btnOne) {
            // The branches compare decoded strings at runtime, top to bottom, and the first equal
            // key wins. If no key matches, nothing is tracked or sorted, but the popup is still
            // dismissed.
            when (actionKey) {
                ByteDecoder.decode(
                    byteArrayOf(),
                    226
                ) -> {
                    EventTracker.trackView(ByteUtil.StringDecoder.StringDecoder.decode(byteArrayOf(), 248))
                    AppManagerFragment.Companion.getViewModel(owner).applySort(5, true)
                }

                ByteDecoder.decode(byteArrayOf(), 108) -> {
                    EventTracker.trackView(
                        ByteDecoder.decode(
                            byteArrayOf(), 194
                        )
                    )
                    AppManagerFragment.Companion.getViewModel(owner).applySort(1, true)
                }

                ByteDecoder.decode(byteArrayOf(), 125) -> {
                    EventTracker.trackView(ByteUtil.StringDecoder.StringDecoder.decode(byteArrayOf(), 221))
                    AppManagerFragment.Companion.getViewModel(owner).applySort(3, true)
                }
            }
            // The popup is dismissed only for btnOne or btnTwo, and a null popupWindow is skipped.
            owner.popupWindow?.dismiss()
        } else if (checkedId == ViewIds.btnTwo) {
            // Same key dispatch as the first button, with the other set of sort modes.
            when (actionKey) {
                ByteUtil.StringDecoder.StringDecoder.decode(byteArrayOf(), 64) -> {
                    EventTracker.trackView(
                        ByteDecoder.decode(
                            byteArrayOf(), 194
                        )
                    )
                    AppManagerFragment.Companion.getViewModel(owner).applySort(6, true)
                }

                ByteDecoder.decode(byteArrayOf(), 203) -> {
                    EventTracker.trackView(
                        ByteDecoder.decode(
                            byteArrayOf(), 46
                        )
                    )
                    AppManagerFragment.Companion.getViewModel(owner).applySort(2, true)
                }

                ByteDecoder.decode(byteArrayOf(), 46) -> {
                    EventTracker.trackView(ByteUtil.StringDecoder.StringDecoder.decode(byteArrayOf(), 168))
                    AppManagerFragment.Companion.getViewModel(owner).applySort(4, true)
                }
            }
            owner.popupWindow?.dismiss()
        }
    }
}
