package app.ui.ext.platform.context.activity

import android.app.Activity
import android.content.Context
import app.http.callback.ResponseParser

/** Finds the activity behind a context (the web page's file chooser starts its picker from it). */
object ActivityFinder {
    /** The activity [context] is or wraps, else [fallback]; [mode] is taken as callers pass it. */
    @JvmStatic
    fun findActivity(context: Context, fallback: Activity?, mode: Int): Activity? =
        ResponseParser.findActivity(context) ?: fallback
}
