package app.common.core.data.file.format

import app.foundation.core.lib.util.format.FileSizeFormatter

/** A byte count as number ([formatValue]) and unit ([formatUnit]), as the clean page's totals show sizes. */
object SizeFormatter {
    fun formatValue(bytes: Long): String = FileSizeFormatter.formatSize(bytes)

    fun formatUnit(bytes: Long): String = FileSizeFormatter.formatUnit(bytes)
}
