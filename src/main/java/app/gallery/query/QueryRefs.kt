package app.gallery.query

import app.library.browse.model.Attachment
import app.storage.files.FileUtils
import android.os.Environment
import java.io.File

// Bucket fields as the query sets them
fun Attachment.setName(value: String) { name = value }
fun Attachment.setValue(value: String) { this.value = value }
fun Attachment.setLabel(value: String) { label = value }

// Public DCIM folder that restored media go back to
fun FileUtils.getDcimPath(): String =
    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath

fun FileUtils.getFileName(path: String): String = File(path).name

fun FileUtils.copyFile(from: String, to: String): Boolean {
    val source = File(from)
    if (!source.isFile) return false
    val target = File(to)
    target.parentFile?.mkdirs()
    source.copyTo(target, true)
    return true
}
