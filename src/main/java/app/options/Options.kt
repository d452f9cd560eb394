/*
 * Mutable settings with a size defaulting to 50 and an enabled flag defaulting to true. The class
 * extends TimestampHolder, so refresh runs the base reset first.
 */
package app.options

import app.ads.parse.TimestampHolder
import app.util.format.message.LogFormatter
import support.text.StringDecoder

class Options(
    var size: Int = 50,
    var enabled: Boolean = true,
) : TimestampHolder() {
    // Restores the default size after the base reset.
    override fun refresh() {
        super.refresh()
        // Only size goes back to its default; enabled keeps whatever value it had.
        size = 50
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Options) return false
        return size == other.size && enabled == other.enabled
    }

    /**
     * With the defaults, size 50 and enabled true give 50*31 + 1 = 1551.
     */
    override fun hashCode(): Int = size * 31 + if (enabled) 1 else 0

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 137)).append(size)
            .append(StringDecoder.decode(byteArrayOf(), 28)).append(enabled)
        return LogFormatter.complete(byteArrayOf(), 91, builder)
    }
}
