package com.dn.vi.app.base.app.callback

import android.app.Application
import android.content.Context

/**
 * A part of the app's start that follows the Application's lifecycle; the Application runs the callbacks
 * in descending [getPriority] order.
 */
interface IAppCallback {
    fun getPriority(): Int
    fun attachBaseContext(mApp: Application, base: Context)
    fun onCreate(mApp: Application)
    fun onTerminate(mApp: Application)
    fun onTrimMemory(mApp: Application, level: Int)
    fun onLowMemory(mApp: Application)

    /** True when the callback only runs in the app's main process. */
    fun isMainProcess(): Boolean
}
