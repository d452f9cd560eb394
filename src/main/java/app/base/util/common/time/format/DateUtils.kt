package app.base.util.common.time.format

import app.foundation.core.lib.util.format.FileSizeFormatter

/**
 * A junk group's byte count as number ([formatDate]) and unit ([formatTime]): the names the junk classify row calls
 * for the size it shows (the row's Request2 keeps the summed size in its `timestamp` field).
 */
object DateUtils {
    @JvmStatic
    fun formatDate(bytes: Long): String = FileSizeFormatter.formatSize(bytes)

    @JvmStatic
    fun formatTime(bytes: Long): String = FileSizeFormatter.formatUnit(bytes)
}
