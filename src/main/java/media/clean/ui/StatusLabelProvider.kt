/*
 * Reports an action to EventTracker with a label picked by the view model's itemCount: one label
 * for 2, another for 4, a third otherwise. Afterwards it sets selectedIds to 4.
 */
package media.clean.ui

import app.tracking.EventTracker
import support.text.StringDecoder as StringCipher

internal class StatusLabelProvider(val owner: DocumentCleanFragment) : () -> Unit {
    override fun invoke() {
        val itemCount = owner.viewModelOf().itemCount
        EventTracker.trackAction(
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 153),
            when (itemCount) {
                2 -> oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 253)
                4 -> StringCipher.decode(byteArrayOf(), 70)
                else -> oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 136)
            }
        )
        owner.viewModelOf().apply {
            selectedIds.value = 4
        }
    }

}
