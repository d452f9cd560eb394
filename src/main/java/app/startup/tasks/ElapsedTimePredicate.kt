/*
 * Tests whether more than minWaitSeconds have passed since a start time given in milliseconds, and
 * logs both values.
 */
package app.startup.tasks

import support.text.StringDecoder as ByteStringDecoder
import io.reactivex.rxjava3.functions.Function

class ElapsedTimePredicate(
    private val minWaitSeconds: Long
) : Function<Long, Boolean> {

    override fun apply(startTime: Long): Boolean {
        val now = System.currentTimeMillis()
        // Takes the absolute difference, truncated to whole seconds: 5,900 ms gives 5, so with
        // minWaitSeconds 5 the result stays false until 6,000 ms.
        val elapsed = Math.abs(now - startTime) / 1000
        val logger = AppLogger.logger()
        // undo the chained XOR, then apply the key to the first byte
        val bytes = byteArrayOf()
        for (i in 11 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (230 xor bytes[0].toInt()).toByte()
        logger.log(String(bytes, Charsets.UTF_8) + ByteStringDecoder.decode(byteArrayOf(), 162) + minWaitSeconds + ByteStringDecoder.decode(byteArrayOf(), 172) + elapsed + ']')
        return elapsed > minWaitSeconds
    }
}
