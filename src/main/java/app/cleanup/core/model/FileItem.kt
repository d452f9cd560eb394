package app.cleanup.core.model

import android.net.Uri

/** A file of the document page: its path, and its document Uri where it came from one. */
class FileItem(val path: String, val uri: Uri? = null)
