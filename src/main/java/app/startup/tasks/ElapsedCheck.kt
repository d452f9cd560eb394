/*
 * An RxJava Function that takes an epoch-millisecond timestamp and measures how many whole seconds
 * lie between it and now. It logs the threshold and the elapsed time through TaskLogs. It returns
 * whether the elapsed time is strictly above thresholdSeconds.
 */
package app.startup.tasks

class ElapsedCheck(
        @JvmField val thresholdSeconds: Long
) : io.reactivex.rxjava3.functions.Function<Long, Boolean> {
    override fun apply(value: Long): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        // abs makes future timestamps count too. Integer division truncates: 5,999 ms gives 5 s.
        val elapsed = Math.abs(currentTimeMillis - value) / 1000L

        val logger = TaskLogs.logger()
        val bytes = byteArrayOf()
        for (i in 9 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (189.toByte().toInt() xor bytes[0].toInt()).toByte()
        logger.log(
            String(bytes, Charsets.UTF_8) + oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 78) + thresholdSeconds + oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 78) + elapsed + "]"
        )

        // Strictly greater, so with a threshold of 5, an elapsed time of 5 s gives false.
        return elapsed > thresholdSeconds
    }
}
