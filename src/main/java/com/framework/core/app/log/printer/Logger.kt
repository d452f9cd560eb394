package com.framework.core.app.log.printer

import android.util.Log

/** Tagged debug logging of the game pages. */
object Logger {
    class Printer(private val tag: String) {
        fun d(message: String) {
            Log.d(tag, message)
        }
    }

    @JvmStatic
    fun tag(tag: String): Printer = Printer(tag)
}
