package app.cleanup.core.util

import java.io.File

object FileUtil {

    /** Deletes the file at [path]; whether it is gone. */
    fun delete(path: String): Boolean = File(path).delete()
}
