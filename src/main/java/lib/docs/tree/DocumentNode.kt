package lib.docs.tree

import android.net.Uri
import androidx.documentfile.provider.DocumentFile

/** One child document of a SAF tree listing. [isVirtual] is true for a plain file (a leaf with a length). */
class DocumentNode(private val file: DocumentFile) {
    val isDirectory: Boolean get() = file.isDirectory

    val uri: Uri get() = file.uri

    fun isVirtual(): Boolean = file.isFile

    fun length(): Long = file.length()
}
