@file:JvmName("UriUtils")

package app.ui.tabs.util

import android.net.Uri
import android.os.Build
import app.base.core.inject.component.holder.AppComponentHolder
import support.text.StringDecoder as TextDecoder
import androidx.core.content.FileProvider
import java.io.File

// Returns the part of the path from the marker on, or an empty string if it is absent.
fun getAfterMarker(path: String): String {
    val idx = path.indexOf(TextDecoder.decode(ByteArray(0), 109))
    return if (idx >= 0) {
        path.substring(idx)
    } else ""
}

fun getFileUri(file: File): Uri {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        FileProvider.getUriForFile(
            AppComponentHolder.baseAppComponent.application(),
            TextDecoder.decode(ByteArray(0), 249),
            file
        )
    } else {
        Uri.fromFile(file)
    }
}
