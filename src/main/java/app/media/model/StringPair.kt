/*
 * Pair of strings, the first mutable and the second fixed, both empty by default, with equality
 * and hashing over both in order.
 */
package app.media.model

import app.util.format.message.LogFormatter as TextBuilders
import support.text.StringDecoder as StringCipher
import support.text.StringDecoder as TextCodec

class StringPair(var first: String = "", val second: String = "") {
    override fun equals(other: Any?): Boolean {
        return this === other || (other is StringPair && first == other.first && second == other.second)
    }

    override fun hashCode(): Int {
        // Order matters: swapping first and second generally gives a different hash, matching
        // equals, which compares by position.
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringCipher.decode(byteArrayOf(), 161)).append(first)
            .append(TextCodec.decode(byteArrayOf(), 72)).append(second)
        return TextBuilders.appendDecoded(byteArrayOf(95), 118, builder)
    }
}
