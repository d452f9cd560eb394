package com.tz.gg.zz.lock

import android.app.Application

/** Watcher of the lock screen, made once per process for the application. */
class LockScreenWatcher(val application: Application)
