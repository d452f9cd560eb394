package app.anim.filter

import java.io.File
import java.io.FileFilter

object AllFilesFilter : FileFilter {

    override fun accept(pathname: File): Boolean {
        // every name ends with the empty string, so all files are accepted
        return pathname.name.endsWith("")
    }
}
