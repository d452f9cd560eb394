package app.common.util.text.format.number

import app.foundation.core.lib.util.format.FileSizeFormatter

/** A byte count as number ([formatPrimary]) and unit ([formatSecondary]), as the clean menu rows show sizes. */
object Formatter2 {
    @JvmStatic
    fun formatPrimary(bytes: Long): String = FileSizeFormatter.formatSize(bytes)

    @JvmStatic
    fun formatSecondary(bytes: Long): String = FileSizeFormatter.formatUnit(bytes)
}
