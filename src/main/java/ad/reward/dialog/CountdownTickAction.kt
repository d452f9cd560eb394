/*
 * Tick callback that shows a falling count on the host's countdown text and reveals the overlay on
 * the final tick.
 */
package ad.reward.dialog

import android.view.View
import app.lib.common.ui.databinding.CountdownBinding

class CountdownTickAction(private val host: PhraseWrongTipsDialog, private val totalTicks: Long) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        (host.binding as CountdownBinding).tickText.text = (totalTicks - tick - 1).toString()
        // With totalTicks 4, ticks 0 to 3 show 3, 2, 1, 0, and tick 3 then blanks the text.
        if (tick == totalTicks - 1) {
            (host.binding as CountdownBinding).tickText.text = ""
            (host.binding as CountdownBinding).overlayView.visibility = View.VISIBLE
        }
    }
}
