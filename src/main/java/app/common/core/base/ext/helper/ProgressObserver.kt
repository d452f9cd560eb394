package app.common.core.base.ext.helper

import app.foundation.core.lib.util.format.FileSizeFormatter

/** A byte count as number ([formatSize]) and unit ([sizeUnit]), as the clean header's summary shows it. */
object ProgressObserver {
    fun formatSize(bytes: Long): String = FileSizeFormatter.formatSize(bytes)

    fun sizeUnit(bytes: Long): String = FileSizeFormatter.formatUnit(bytes)
}
