package com.base.lib.core.util.log

import android.util.Log

/** A logger writing to logcat under one tag. */
class Logger private constructor(val tag: String) {

    fun d(msg: String) {
        Log.d(tag, msg)
    }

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

    companion object {
        @JvmStatic
        fun tag(tag: String): Logger = Logger(tag)
    }
}
