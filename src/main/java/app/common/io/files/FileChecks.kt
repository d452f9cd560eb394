package app.common.io.files

import java.io.File

object FileChecks {
    // A media row is kept only when its file is there
    fun isValidFile(path: String?): Boolean = !path.isNullOrEmpty() && File(path).isFile
}
