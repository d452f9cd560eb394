package app.main.feature.model

import android.net.Uri

/** A file the document scanner found: its time, path, size, extension and name, and its tree URI under SAF. */
class FileEntry(
    val id: Long,
    val path: String,
    val size: Long,
    val mimeType: String,
    val name: String,
    val uri: Uri? = null,
)
