package app.storage.files

import java.io.File
import java.io.IOException

/** Turns a path into the file it really names (links such as /sdcard followed, `.`/`..` removed). */
object PathResolver {

    /** The canonical file for [path], or null when the path cannot be resolved. */
    fun findFile(path: String): File? {
        return try {
            File(path).canonicalFile
        } catch (e: IOException) {
            null
        }
    }
}
