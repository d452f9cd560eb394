package lib.docs.tree

import android.content.Context
import android.net.Uri

/** Opens a document of a SAF tree for listing. */
object DocumentQueryFactory {
    @JvmStatic
    fun create(context: Context, uri: Uri): DocumentNodeList = DocumentNodeList(context, uri)
}
