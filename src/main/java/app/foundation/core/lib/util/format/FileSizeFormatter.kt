package app.foundation.core.lib.util.format

import java.util.Locale

/** A byte count as a number ([formatSize]) and its unit ([formatUnit]), in steps of 1024. */
object FileSizeFormatter {
    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

    private fun scale(bytes: Long): Int {
        var unit = 0
        var value = bytes.toDouble()
        while (value >= 1024 && unit < UNITS.size - 1) {
            value /= 1024
            unit++
        }
        return unit
    }

    /** The number part: whole bytes, else one decimal. */
    @JvmStatic
    fun formatSize(bytes: Long): String {
        val unit = scale(bytes)
        if (unit == 0) {
            return bytes.coerceAtLeast(0).toString()
        }
        var value = bytes.toDouble()
        repeat(unit) { value /= 1024 }
        return String.format(Locale.US, "%.1f", value)
    }

    @JvmStatic
    fun formatUnit(bytes: Long): String = UNITS[scale(bytes)]
}
