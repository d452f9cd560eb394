package app.anim.filter

import android.util.Log

/**
 * The app's logging: [getLogger] gives a logger that writes to logcat under a tag; the
 * static members write under this factory's own tag.
 */
object LoggerFactory {
    private val defaultTag: String = LoggerFactory::class.java.simpleName
    private val default = AdLogger(defaultTag)

    @JvmStatic
    @JvmOverloads
    fun getLogger(tag: String = defaultTag): AdLogger = AdLogger(tag)

    @JvmStatic
    fun log(msg: String) = default.log(msg)

    /** The logger of [tag] (as [getLogger]). */
    @JvmStatic
    fun tag(tag: String): AdLogger = getLogger(tag)

    @JvmStatic
    fun log(tag: String, msg: String) = getLogger(tag).log(msg)

    @JvmStatic
    fun debug(msg: String) = default.debug(msg)

    @JvmStatic
    fun info(msg: String) = default.info(msg)

    @JvmStatic
    fun info(tag: String, msg: String) = getLogger(tag).info(msg)

    @JvmStatic
    fun warn(msg: String) = default.warn(msg)

    @JvmStatic
    fun error(msg: String) = default.error(msg)

    @JvmStatic
    fun error(tag: String, msg: String) = getLogger(tag).error(msg)

    /** Logs [msg] as an error with the stack trace of [e]. */
    @JvmStatic
    fun logException(e: Throwable, msg: String) = default.error(e, msg)

    /** Writes to logcat under [tag]. */
    class AdLogger(val tag: String) {
        fun verbose(msg: String) {
            Log.v(tag, msg)
        }

        fun log(msg: String) {
            Log.d(tag, msg)
        }

        fun d(msg: String) = debug(msg)

        fun debug(msg: String) {
            Log.d(tag, msg)
        }

        fun info(msg: String) {
            Log.i(tag, msg)
        }

        fun warn(msg: String) {
            Log.w(tag, msg)
        }

        fun error(msg: String) {
            Log.e(tag, msg)
        }

        fun error(e: Throwable, msg: String) {
            Log.e(tag, msg, e)
        }

        /** Logs an error's message, which may be missing. */
        fun logError(msg: String?) {
            Log.e(tag, msg.toString())
        }
    }
}
