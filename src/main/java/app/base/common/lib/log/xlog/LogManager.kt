package app.base.common.lib.log.xlog

import android.util.Log
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Hands out the loggers of the xlog output. Writers take the read lock of [lock], so that whoever
 * closes or flushes the output (under the write lock) waits for lines being written.
 */
object LogManager {
    @JvmField
    val lock = ReentrantReadWriteLock()

    @JvmStatic
    fun createLogger(tag: String): AdLogger = AdLogger(tag)

    class AdLogger(@JvmField val tag: String) {
        fun d(msg: String) = write(Log.DEBUG, msg)

        fun i(msg: String) = write(Log.INFO, msg)

        fun w(msg: String) = write(Log.WARN, msg)

        fun e(msg: String) = write(Log.ERROR, msg)

        /** An error line: [format] filled with [args], then the stack trace of [error]. */
        fun e(error: Throwable, format: String, vararg args: Any?) =
            write(Log.ERROR, String.format(format, *args) + '\n' + Log.getStackTraceString(error))

        private fun write(priority: Int, msg: String) {
            lock.readLock().lock()
            try {
                Log.println(priority, tag, msg)
            } finally {
                lock.readLock().unlock()
            }
        }
    }
}
