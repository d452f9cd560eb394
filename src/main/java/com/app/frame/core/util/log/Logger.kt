package com.app.frame.core.util.log

import android.util.Log

/** Debug log of the web pages. */
object Logger {
    private const val TAG = "Logger"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }
}
