package app.data.local.common.util.format

import app.foundation.core.lib.util.format.FileSizeFormatter

/** A byte count as the junk pages show it: the number with its unit. */
object SizeFormatter {
    fun formatSize(bytes: Long): String = FileSizeFormatter.formatSize(bytes) + FileSizeFormatter.formatUnit(bytes)
}
