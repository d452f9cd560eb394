package app.base.core.util

import app.foundation.core.lib.util.format.FileSizeFormatter

/** A byte count as one text: number and unit (1024 steps), e.g. "1.5MB". */
object FileSizes {
    @JvmStatic
    fun format(bytes: Long): String = FileSizeFormatter.formatSize(bytes) + FileSizeFormatter.formatUnit(bytes)
}
