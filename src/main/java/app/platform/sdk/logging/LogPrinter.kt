/*
 * Routes log lines from the LogSink interface to an AdLogger that LogManager creates lazily on
 * first use. The Android level picks the method, and the tag and message are joined around a
 * string returned by a helper call. Verbose lines skip the AdLogger's own methods and go to xlog
 * directly, using the logger's tag, while holding LogManager's shared read lock. Errors with a
 * throwable keep tag and message as separate arguments.
 */
package app.platform.sdk.logging

import android.util.Log as AndroidLog
import app.base.common.lib.log.xlog.LogManager
import app.platform.core.log.api.LogSink
import com.tencent.mars.xlog.Log

class LogPrinter : LogSink {
    @JvmField
    val lazyLogger: Lazy<Any> = lazy {
        LogManager.createLogger(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 151))
    }

    override fun print(level: Int, tag: String, msg: String, throwable: Throwable?) {
        // Only VERBOSE through ERROR have their own branches; any other level, ASSERT for example,
        // is logged at info.
        when (level) {
            AndroidLog.VERBOSE -> {
                val logger = getLogger()
                val message = tag +
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 42) +
                    msg
                // Verbose output goes straight to xlog under the shared read lock
                val lock = LogManager.lock
                // The lock is taken before try so the finally only unlocks a lock that was
                // acquired; being a read lock, concurrent verbose prints do not block each other,
                // only a holder of the write lock.
                lock.readLock().lock()
                try {
                    Log.v(logger.tag, message)
                } finally {
                    lock.readLock().unlock()
                }
            }

            AndroidLog.DEBUG -> getLogger().d(
                tag +
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 79) +
                    msg
            )

            AndroidLog.INFO -> getLogger().i(
                tag +
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(-117, -85), 167) +
                    msg
            )

            AndroidLog.WARN -> getLogger().w(
                tag +
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(
                        byteArrayOf(-102, -70),
                        182
                    ) +
                    msg
            )

            // With a throwable, the four-argument overload receives tag and msg unjoined, unlike
            // every other branch.
            AndroidLog.ERROR -> if (throwable == null) {
                getLogger().e(
                    tag +
                        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(
                            byteArrayOf(),
                            70
                        ) +
                        msg
                )
            } else {
                (getLogger().e(
                    throwable,
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 133),
                    tag,
                    msg
                ))
            }

            else -> getLogger().i(
                tag +
                    oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 155) +
                    msg
            )
        }
    }

    /**
     * Throws ClassCastException if createLogger's result is not an AdLogger.
     */
    fun getLogger(): LogManager.AdLogger {
        return lazyLogger.value as LogManager.AdLogger
    }
}
