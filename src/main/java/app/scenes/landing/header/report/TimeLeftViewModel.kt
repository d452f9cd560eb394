/*
 * Holds a timer LiveData and turns a duration into coarse text. It divides the duration by
 * unitDuration to get seconds, then steps through minutes, hours and days, returning at the first
 * unit whose count is below one.
 */
package app.scenes.landing.header.report

import app.util.format.message.LogFormatter as Formatter2
import app.ui.mvvm.base.BaseViewModel
import support.text.StringDecoder
import androidx.lifecycle.MutableLiveData

class TimeLeftViewModel : BaseViewModel() {

    @JvmField
    var unitDuration: Long = 0

    @JvmField
    val sizeSmall = 2048 * 1024

    @JvmField
    val sizeMedium = 2048 * 1024 * 150

    /**
     * Products are Int, and 2048 × 1024 × 400 = 838,860,800 stays below Int.MAX_VALUE.
     */
    @JvmField
    val sizeLarge = 2048 * 1024 * 400

    @JvmField
    val timerLiveData = MutableLiveData<Long>()

    /**
     * With unitDuration 1000 and duration 7,200,000: seconds 7200, minutes 120, hours 2, days 0,
     * so the hours branch formats 2.
     */
    fun formatDuration(duration: Long): String {
        // A zero or negative unit returns a fixed text early, which also prevents division by
        // zero.
        if (unitDuration <= 0) {
            return StringDecoder.decode(byteArrayOf(), 50)
        }
        val seconds = duration / unitDuration
        if (seconds < 1) {
            return StringDecoder.decode(byteArrayOf(), 20)
        }
        val minutes = seconds / 60
        if (minutes < 1) {
            return Formatter2.appendDecoded(byteArrayOf(), 231, StringBuilder().append(seconds))
        }
        val hours = minutes / 60
        if (hours < 1) {
            return Formatter2.appendDecoded(byteArrayOf(), 164, StringBuilder().append(minutes))
        }
        val days = hours / 24
        if (days < 1) {
            return Formatter2.appendDecodedSuffix(byteArrayOf(), 235, StringBuilder().append(hours))
        }
        // Only day counts of one or more reach here, returned as bare digits.
        return days.toString()
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 5)
        }
    }
}
