/*
 * Reacts to seek bar movement in TextScaleDialog by highlighting one of its three size options. It
 * reports a navigation event only for user-made changes. It applies the matching scale at once, so
 * the change shows before the user confirms.
 */
package app.ui.textscale

import android.widget.SeekBar
import support.text.StringDecoder
import app.console.report.EventDispatcher

class TextScaleSeekListener(
    val fragment: TextScaleDialog
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // All three options are cleared first so only the one for the current position stays
        // selected; a position outside 0..2 leaves none selected but is still passed to
        // applyScale.
        fragment.binding.smallOption.isSelected = false
        fragment.binding.mediumOption.isSelected = false
        fragment.binding.largeOption.isSelected = false
        when (progress) {
            0 -> {
                fragment.binding.smallOption.isSelected = true
                if (fromUser) {
                    EventDispatcher.onNavigate(StringDecoder.decode(byteArrayOf(), 48))
                }
            }
            1 -> {
                fragment.binding.mediumOption.isSelected = true
                if (fromUser) {
                    EventDispatcher.onNavigate(StringDecoder.decode(byteArrayOf(), 184))
                }
            }
            2 -> {
                fragment.binding.largeOption.isSelected = true
                if (fromUser) {
                    EventDispatcher.onNavigate(StringDecoder.decode(byteArrayOf(), 13))
                }
            }
        }
        // Runs for programmatic changes too, such as the starting progress the dialog assigns.
        TextScaleDialog.applyScale(fragment, progress)
    }

    /**
     * Touch start and stop need no handling, because every position change is handled in
     * onProgressChanged.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}
