package app.cache.model

import app.data.remote.api.ByteStringDecoder
import app.data.text.codec.BuilderStringDecoder
import codec.strings.StringDecoder

class ByteRange(
    val offset: Long,
    val length: Int
) {
    var index: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ByteRange) return false
        return offset == other.offset && length == other.length
    }

    override fun hashCode(): Int {
        return offset.hashCode() * 31 + length
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 156)).append(offset)
            .append(ByteStringDecoder.decode(byteArrayOf(), 0)).append(length)
        return BuilderStringDecoder.finish(byteArrayOf(-3), 212, builder)
    }
}
