/*
 * Updates the clean screen each time a Schedule value is observed. endTime is shown as the total.
 * startTime fills both the size text and the action button label, and it decides whether the
 * button is enabled.
 */
package app.clean.action

import androidx.lifecycle.Observer
import app.config.model.Schedule
import app.common.core.data.file.format.SizeFormatter
import support.text.StringDecoder
import app.util.format.message.LogFormatter as ViewHelper
import com.vellafen.module.tx.TxCleanFragment
import support.text.StringDecoder as StringCodec

class CleanStatusObserver<T>(
    val fragment: TxCleanFragment
) : Observer<T> {

    override fun onChanged(t: T?) {
        // A null value or any non-Schedule value makes this cast throw.
        val schedule = t as Schedule
        val cleanView = TxCleanFragment.getCleanView(fragment)
        val type = SizeFormatter
        // The total is a slash, then the formatted value, then the unit, all taken from endTime.
        cleanView.binding.totalText.text = "/${type.formatValue(schedule.endTime)}${type.formatUnit(schedule.endTime)}"
        val sizeText = cleanView.binding.sizeText
        sizeText.text = ViewHelper.startText(byteArrayOf(), 172, sizeText)
            .append(StringCodec.decode(byteArrayOf(), 44))
            .append(type.formatValue(schedule.startTime))
            .append(type.formatUnit(schedule.startTime))
            .toString()
        // Only a startTime of exactly zero disables the button. Any other value, negative
        // included, enables it.
        if (schedule.startTime == 0L) {
            // Nothing left to clean: dim and disable the action
            cleanView.binding.actionButton.run {
                text = StringDecoder.decode(byteArrayOf(), 223)
                alpha = 0.5f
                isClickable = false
            }
        } else {
            cleanView.binding.actionButton.run {
                // The label ends with the formatted startTime and unit inside a closing
                // parenthesis.
                text = ViewHelper.startParenText(byteArrayOf(), 191, this)
                    .append(StringDecoder.decode(byteArrayOf(), 36))
                    .append(type.formatValue(schedule.startTime))
                    .append(type.formatUnit(schedule.startTime))
                    .append(')')
                    .toString()
                ViewHelper.applyAlpha(byteArrayOf(), 141, this, 1f)
                // This resets the clickability that the zero branch cleared, since later updates
                // reuse the same button.
                isClickable = true
            }
        }
    }
}
