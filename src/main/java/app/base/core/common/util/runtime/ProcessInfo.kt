package app.base.core.common.util.runtime

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import app.base.common.support.tools.device.ByteUtil

/** Facts about the running process. */
object ProcessInfo {
    /** Name of the process this code runs in, e.g. "com.example" or "com.example:push". */
    fun currentProcessName(context: Context): String {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val pid = Process.myPid()
        return manager?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName ?: ByteUtil.processName()
    }
}
