/*
 * Pairs an integer code with an optional label and value, and overrides the data-class toString to
 * join the three with decoded separators.
 */
package app.core.value

import support.text.StringDecoder as ByteStringDecoder
import app.util.format.message.LogFormatter
import support.text.StringDecoder

/**
 * 带有类型标记的数据
 */
data class TaggedValue<T>(
    val code: Int,
    val label: String? = null,
    val value: T? = null,
) {
    /**
     * A null label or value is appended as the text null by StringBuilder.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 252)).append(code)
            .append(StringDecoder.decode(byteArrayOf(), 57)).append(label)
            .append(ByteStringDecoder.decode(byteArrayOf(), 80)).append(value)
        return LogFormatter.buildWithEnd(byteArrayOf(-122), 175, builder)
    }

    companion object
}
