package app.base.common.support.tools.log

import android.util.Log

/** The app's log: lines go through [writer] once the start has set it, to logcat before that. */
object AppLog {
    var writer: LogWriter? = null
    var prefix: String = ""

    fun info(message: String) = write(Log.INFO, prefix, message)

    fun error(message: String) = write(Log.ERROR, prefix, message)

    fun exception(error: Throwable, message: String) =
        write(Log.ERROR, prefix, message + "\n" + Log.getStackTraceString(error))

    fun tag(tag: String): Tagged = Tagged(tag)

    private fun write(priority: Int, tag: String, message: String) {
        val out = writer
        if (out != null) out.write(priority, tag, message) else Log.println(priority, tag, message)
    }

    class Tagged(private val tag: String) {
        fun log(message: String) = write(Log.DEBUG, tag, message)
    }
}
