package app.deeplink2

import android.os.SystemClock
import kotlin.math.abs

class ElapsedTimer {
    @JvmField
    var startTime: Long = 0

    @JvmField
    var stopTime: Long = 0

    /**
     * Immediately starts the timer.
     */
    fun start(): Long {
        startTime = SystemClock.elapsedRealtime()
        stopTime = 0
        return startTime
    }

    /**
     * Starts the timer if it is not started yet, or if the elapsed time exceeds the threshold.
     * @param threshold time of [elapsed] must be bigger than the threshold specified
     *
     * Return the elapsed time if the timer start condition met, or -1 otherwise.
     */
    fun tryStart(threshold: Long): Long {
        val elapsed = elapsed()
        if (elapsed == -1L || elapsed > threshold) {
            start()
            return elapsed.coerceAtLeast(0)
        }
        return -1
    }

    /**
     * How much time has elapsed, in milliseconds, from start to stop or now, according to the clock.
     *
     * Return the elapsed time, or -1 if the timer was never started
     */
    fun elapsed(): Long {
        if (startTime == 0L) {
            return -1
        }
        val stop = if (stopTime > 0) stopTime else SystemClock.elapsedRealtime()
        return abs(startTime - stop)
    }
}
