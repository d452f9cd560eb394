package lib.docs.tree

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile

/** A document of a SAF tree (through androidx DocumentFile) with its child documents. */
class DocumentNodeList(context: Context, uri: Uri) {
    private val file: DocumentFile? = DocumentFile.fromTreeUri(context, uri)

    /** The document's own URI inside the tree. */
    val rootUri: Uri? get() = file?.uri

    fun children(): List<DocumentNode> = file?.listFiles()?.map { DocumentNode(it) } ?: emptyList()

    fun title(): String? = file?.name

    fun size(): Long = file?.length() ?: 0L

    fun getType(): String? = file?.type
}
