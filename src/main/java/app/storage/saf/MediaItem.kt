/*
 * Holds metadata for one media file or folder as mutable properties. Equality and hashing depend
 * only on path, so two items with the same path but different titles or sizes count as equal, and
 * toString joins every property behind decoded labels.
 */
package app.storage.saf

import android.net.Uri
import java.util.Objects
import app.util.format.message.LogFormatter as CommonHelper
import support.text.StringDecoder
import shared.codec.TextDecoder

class MediaItem constructor(
    var title: String? = null,
    var size: Long = 0,
    var duration: Long = 0,
    var path: String? = null,
    var mimeType: String? = null,
    var uri: Uri? = null,
    var coverUrl: String? = null
) {
    /** Summed size of the files below this folder (a tree scan adds them up). */
    var totalSize: Long = 0

    /**
     * Equal only when the other object has exactly this class and the same path; two items whose
     * paths are both null are also equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true


        if (other == null || javaClass != other.javaClass) return false

        val mediaFileInfo: MediaItem? = other?.let { it as MediaItem }
        return path == mediaFileInfo?.path
    }

    override fun hashCode(): Int {
        // Hashes only path to stay consistent with equals; a null path still hashes to a fixed
        // value.
        return Objects.hash(path)
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 136)).append(title)
            .append(TextDecoder.decode(byteArrayOf(), 230)).append(size)
            .append(TextDecoder.decode(byteArrayOf(), 134))
            .append(duration)
            .append(StringDecoder.decode(byteArrayOf(), 141)).append(path)
            .append(StringDecoder.decode(byteArrayOf(), 230)).append(mimeType)
            .append(TextDecoder.decode(byteArrayOf(), 226)).append(uri)
            .append(StringDecoder.decode(byteArrayOf(), 198)).append(coverUrl)
        return CommonHelper.finishString(byteArrayOf(-115), 164, builder)
    }
}
