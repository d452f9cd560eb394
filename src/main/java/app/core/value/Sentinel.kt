/*
 * Makes all Sentinel instances interchangeable: equals accepts any Sentinel, hashCode returns a
 * constant, and toString assembles decoded text pieces through LogFormatter.
 */
package app.core.value

import app.util.format.message.LogFormatter
import support.text.StringDecoder

class Sentinel {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Sentinel) return false
        return true
    }

    /**
     * Returning one constant keeps hashCode consistent with equals, which treats every instance as
     * equal.
     */
    override fun hashCode(): Int {
        val result = 0
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(byteArrayOf(), 62))
        builder.append(false)
        LogFormatter.appendDecoded(byteArrayOf(), 118, builder, null)
        return LogFormatter.buildWithSuffix(byteArrayOf(), 150, builder)
    }
}
