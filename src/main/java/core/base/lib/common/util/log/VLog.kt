/*
 * Wraps android.util.Log: a caller names a scope once, then logs debug, info or error lines with
 * that scope as the tag.
 */
package core.base.lib.common.util.log

import android.util.Log

/** Logcat under a scope name. */
object VLog {
    fun scoped(scope: String): Scoped = Scoped(scope)

    class Scoped(private val scope: String) {
        fun log(message: String) = Log.d(scope, message)
        fun info(message: String) = Log.i(scope, message)
        fun error(message: String) = Log.e(scope, message)
    }
}
