/*
 * Turns a millisecond timestamp into a text label. The nested Function<Long, String> picks one of
 * two decoded state words, depending on whether the timestamp lies within limit seconds of now. It
 * then joins the prefix, the limit text and that state word. Because it implements the RxJava
 * Function interface, it can be passed wherever such a mapper is accepted.
 */
package app.console.list

import support.text.StringDecoder as ByteDecoder
import app.util.format.message.LogFormatter as Formatter2
import support.text.StringDecoder
import io.reactivex.rxjava3.functions.Function
import kotlin.math.abs

class ConsoleFragment {
    private class DailyLabelBuilder(
        private val limit: Long,
        private val prefix: String
    ) : Function<Long, String> {
        override fun apply(input: Long): String {
            var state = StringDecoder.decode(byteArrayOf(), 218)
            if (this.limit > 0) {
                val now = System.currentTimeMillis()
                // The gap is measured in whole seconds in either direction. For example, with
                // limit 60, an input 59 999 ms away gives 59 and takes the second word. A limit of
                // 0 or below skips the check entirely.
                if (abs(now - input) / 1000 < this.limit) {
                    state = StringDecoder.decode(byteArrayOf(), 133)
                }
            }
            // Only -1 is replaced by decoded text. Every other value, including 0, is printed as
            // digits.
            val limitText = if (this.limit != -1L) this.limit.toString() else ByteDecoder.decode(byteArrayOf(), 165)
            val builder = StringBuilder()
            builder.append(this.prefix)
            Formatter2.appendDecoded(byteArrayOf(), 157, builder, limitText)
            return builder.append(ByteDecoder.decode(byteArrayOf(), 191)).append(state).toString()
        }
    }
}
