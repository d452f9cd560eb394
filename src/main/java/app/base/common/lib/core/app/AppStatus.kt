package app.base.common.lib.core.app

import android.app.ActivityManager

/** Whether the app's process is the one the user sees. */
object AppStatus {
    fun isForeground(): Boolean {
        val info = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(info)
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }
}
