package app.common.io.file.storage.util

import app.base.core.util.FileSizes
import app.storage.files.FileCacheHelper

/** File removal and size text for the popup cleanup steps. */
class FileManager private constructor() {
    fun delete(path: String): Boolean = FileCacheHelper.delete(path)

    fun formatSize(bytes: Long): String = FileSizes.format(bytes)

    companion object {
        val instance by lazy { FileManager() }
    }
}
