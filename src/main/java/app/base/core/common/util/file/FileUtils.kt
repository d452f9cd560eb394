package app.base.core.common.util.file

import app.storage.files.StorageHelper
import java.io.File

/** File helpers under this package's name. */
object FileUtils {
    /** The file at [path], or null for an empty path. */
    fun getAppDirectory(path: String?): File? = StorageHelper.toFile(path)
}
