/*
 * Holds a SessionStats and a ProgressStamp as one value; equality, hash and text form each combine
 * both fields, so bundles built from equal parts compare equal.
 */
package app.model2

import app.util.format.message.LogFormatter
import support.text.StringDecoder as ByteStringDecoder
import support.text.StringDecoder

class Bundle2(
    val first: SessionStats,
    val second: ProgressStamp,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Bundle2) return false
        return first == other.first && second == other.second
    }

    /**
     * Int arithmetic wraps on overflow, so large field hashes still give a valid result, possibly
     * negative.
     */
    override fun hashCode(): Int = first.hashCode() * 31 + second.hashCode()

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 152)).append(first)
            .append(StringDecoder.decode(byteArrayOf(), 131)).append(second)
        return LogFormatter.complete(byteArrayOf(), 95, builder)
    }
}
