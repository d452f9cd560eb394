package app.base.common.support.tools.log

import android.content.Context
import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes the app's log lines to logcat and, when [enabled], to a file named after [prefix] in the app's
 * files directory; [run] opens that file.
 */
class LogWriter(private val context: Context, private val prefix: String, private val enabled: Boolean) : Runnable {
    private var file: File? = null
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    override fun run() {
        if (!enabled) return
        val dir = File(context.filesDir, "logs")
        dir.mkdirs()
        file = File(dir, (prefix.ifEmpty { "app" }) + ".log")
    }

    fun write(priority: Int, tag: String, message: String) {
        Log.println(priority, tag, message)
        val target = file ?: return
        synchronized(this) {
            target.appendText(timeFormat.format(Date()) + " " + tag + ": " + message + "\n")
        }
    }
}
