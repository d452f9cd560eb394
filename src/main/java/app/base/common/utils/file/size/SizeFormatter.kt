package app.base.common.utils.file.size

import app.foundation.core.lib.util.format.FileSizeFormatter

/** A byte count as number ([formatSizeI2]) and unit ([formatSizeUnit]), as the media rows show sizes. */
object SizeFormatter {
    @JvmStatic
    fun formatSizeI2(bytes: Long): String = FileSizeFormatter.formatSize(bytes)

    @JvmStatic
    fun formatSizeUnit(bytes: Long): String = FileSizeFormatter.formatUnit(bytes)
}
