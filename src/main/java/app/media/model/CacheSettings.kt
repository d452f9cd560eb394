/*
 * Mutable settings value of a limit, default 100, and an optional Callback, compared and hashed by
 * exactly those two fields.
 */
package app.media.model

import app.util.format.message.LogFormatter as TextBuilders
import support.text.StringDecoder as StringCipher

class CacheSettings(var limit: Int = 100, var callback: Callback? = null) {
    override fun equals(other: Any?): Boolean {
        return this === other || (other is CacheSettings && limit == other.limit && callback == other.callback)
    }

    override fun hashCode(): Int {
        var result = limit
        result = 31 * result + (callback?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Decoded fragments are interleaved with the field values, and the returned text is
        // whatever TextBuilders.appendDecrypted yields from this builder.
        val builder = StringBuilder()
            .append(StringCipher.decode(byteArrayOf(), 236))
            .append(limit)
            .append(StringCipher.decode(byteArrayOf(), 65)).append(callback)
        return TextBuilders.appendDecrypted(byteArrayOf(), 144, builder)
    }
}
