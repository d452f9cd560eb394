package app.logging2

import android.util.Log
import app.logging2.LogCore
import app.storage.files.PathConfig
import app.util.text.LogFormatter

open class Logger {
    open var tag: String = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 225)

    // The throwable is accepted but not forwarded to the printer.
    fun debug(msg: String, detail: String, t: Throwable? = null) {
        LogCore.instance.print(Log.DEBUG, tag, LogFormatter.join(msg, ',', detail), null)
    }

    fun info(msg: String, detail: String, t: Throwable? = null) {
        LogCore.instance.print(Log.INFO, tag, LogFormatter.join(msg, ',', detail), null)
    }

    fun warn(msg: String, detail: String, t: Throwable? = null) {
        LogCore.instance.print(Log.WARN, tag, LogFormatter.join(msg, ',', detail), null)
    }

    fun error(msg: String, detail: String, t: Throwable? = null) {
        LogCore.instance.print(Log.ERROR, tag, LogFormatter.join(msg, ',', detail), null)
    }

    // Static forms the callers use: with the logger to write through, or with a tag of their own.
    companion object {
        /** The app's default log. */
        val DEFAULT: Logger by lazy { Logger() }

        fun debug(logger: Logger, msg: String, detail: String) = logger.debug(msg, detail)
        fun info(logger: Logger, msg: String, detail: String) = logger.info(msg, detail)
        fun warn(logger: Logger, msg: String, detail: String) = logger.warn(msg, detail)
        fun error(logger: Logger, msg: String, detail: String) = logger.error(msg, detail)
        fun debug(tag: String, msg: String) = LogCore.instance.print(Log.DEBUG, tag, msg, null)
        fun info(tag: String, msg: String) = LogCore.instance.print(Log.INFO, tag, msg, null)
        fun warn(tag: String, msg: String) = LogCore.instance.print(Log.WARN, tag, msg, null)
        fun error(tag: String, msg: String) = LogCore.instance.print(Log.ERROR, tag, msg, null)

        /** A debug line through [logger], in the defaults-call form the Java observers use ([mask] and [marker] unused). */
        @JvmStatic
        fun log(logger: Logger, msg: String, detail: String, t: Throwable?, mask: Int, marker: Any?) =
            logger.debug(msg, detail, t)

        /** An info line through [logger], in the defaults-call form ([mask] and [marker] unused). */
        fun info(logger: Logger, msg: String, detail: String, t: Throwable?, mask: Int, marker: Any?) =
            logger.info(msg, detail, t)
    }
}
