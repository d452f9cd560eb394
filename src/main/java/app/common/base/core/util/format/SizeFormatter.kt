package app.common.base.core.util.format

import app.foundation.core.lib.util.format.FileSizeFormatter

/** A byte count as number ([formatDuration]) and unit ([unitDuration]), as the report header shows sizes. */
object SizeFormatter {
    @JvmStatic
    fun formatDuration(bytes: Long): String = FileSizeFormatter.formatSize(bytes)

    @JvmStatic
    fun unitDuration(bytes: Long): String = FileSizeFormatter.formatUnit(bytes)

    /** The number part, under the name the QQ and WeChat speed-up scenes call. */
    fun formatNumber(bytes: Long): String = FileSizeFormatter.formatSize(bytes)

    /** The unit part, under the name the QQ and WeChat speed-up scenes call. */
    fun formatUnit(bytes: Long): String = FileSizeFormatter.formatUnit(bytes)
}
