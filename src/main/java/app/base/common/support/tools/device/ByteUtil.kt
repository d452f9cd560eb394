package app.base.common.support.tools.device

import android.app.Application
import android.os.Build
import java.io.File

object ByteUtil {
    /** Name of the process this code runs in, e.g. "com.example" or "com.example:push". */
    fun processName(): String =
        if (Build.VERSION.SDK_INT >= 28) Application.getProcessName()
        else File("/proc/self/cmdline").readText().trimEnd('\u0000')
}
