package app.http.callback

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** Small helpers the UI code shares: contexts, views, toasts, lifecycles and log levels. */
object ResponseParser {
    private val tag: String = ResponseParser::class.java.simpleName

    /** The activity [context] is, or wraps; null when there is none. */
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var current = context
        while (current != null) {
            if (current is Activity) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }

    /** Whether messages of [level] (1 debug, 2 info, 3 error) are logged. */
    @JvmStatic
    fun isLoggable(level: Int): Boolean {
        val priority = when (level) {
            1 -> Log.DEBUG
            2 -> Log.INFO
            3 -> Log.ERROR
            else -> Log.VERBOSE
        }
        return Log.isLoggable(tag, priority)
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun showToast(context: Context, message: CharSequence) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun addObserver(lifecycle: Lifecycle, observer: LifecycleObserver) {
        lifecycle.addObserver(observer)
    }
}
