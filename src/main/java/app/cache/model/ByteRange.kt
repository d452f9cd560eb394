/*
 * Describes a span by its starting offset and length, plus an optional mutable index. Equality and
 * hashing use only offset and length, so index never affects them.
 */
package app.cache.model

import support.text.StringDecoder as ByteStringDecoder
import app.util.format.message.LogFormatter as BuilderStringDecoder
import support.text.StringDecoder

class ByteRange(
    @JvmField val offset: Long,
    @JvmField val length: Int
) {
    @JvmField var index: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ByteRange) return false
        return offset == other.offset && length == other.length
    }

    override fun hashCode(): Int {
        // Example: offset 2 (whose Long hash is 2) and length 10 give 2 * 31 + 10 = 72.
        return offset.hashCode() * 31 + length
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 156)).append(offset)
            .append(ByteStringDecoder.decode(byteArrayOf(), 0)).append(length)
        return BuilderStringDecoder.finish(byteArrayOf(-3), 212, builder)
    }
}
