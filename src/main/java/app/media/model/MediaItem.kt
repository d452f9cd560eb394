/*
 * Media entry record whose six fields (id, name, size, path, mimeType, uri) together define both
 * equality and the hash. id, name and size are fixed, while path, mimeType and uri can be
 * reassigned after construction.
 */
package app.media.model

import android.net.Uri
import app.util.format.message.LogFormatter as TextBuilders
import support.text.StringDecoder as StringCipher
import support.text.StringDecoder as TextCodec

class MediaItem(
    val id: Long = 0,
    val name: String = "",
    val size: Long = 0,
    var path: String = "",
    var mimeType: String = "",
    var uri: Uri? = null
) {
    override fun equals(other: Any?): Boolean {
        return this === other || (other is MediaItem && id == other.id && name == other.name && size == other.size && path == other.path && mimeType == other.mimeType && uri == other.uri)
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold in declaration order. Changing path, mimeType or uri changes
        // the result, so an item should not be mutated while it is a key in a hash-based
        // collection.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + mimeType.hashCode()
        // uri is nullable, and Kotlin's hashCode on a null reference yields 0.
        result = 31 * result + uri.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextCodec.decode(byteArrayOf(), 125)).append(id)
            .append(StringCipher.decode(byteArrayOf(), 41)).append(name)
            .append(TextCodec.decode(byteArrayOf(), 163))
            .append(size)
            .append(StringCipher.decode(byteArrayOf(), 154)).append(path)
            .append(TextCodec.decode(byteArrayOf(), 26)).append(mimeType)
            .append(TextCodec.decode(byteArrayOf(), 190)).append(uri)
        return TextBuilders.appendDecrypted(byteArrayOf(), 22, builder)
    }
}
