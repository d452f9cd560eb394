/*
 * A plain pair of ints whose toString labels each value with decoded text.
 */
package app.config.fetch

import app.util.format.message.LogFormatter as BuilderFinisher
import support.text.StringDecoder as ByteDecoder
import support.text.StringDecoder

data class VersionPair(
    val major: Int, val minor: Int
) {
    /**
     * For VersionPair(1, 2), the builder appends a label, then 1, a second label, then 2, and
     * closeDecoded produces the result.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 31)).append(major)
            .append(ByteDecoder.decode(byteArrayOf(), 44)).append(minor)
        return BuilderFinisher.closeDecoded(byteArrayOf(-48), 249, builder)
    }
}
