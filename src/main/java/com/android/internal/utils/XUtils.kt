// The app's own XUtils (shipped inside the original build): only dba(context), which the console gate
// calls, telling whether the app runs as a debuggable build.
package com.android.internal.utils

import android.content.Context
import android.content.pm.ApplicationInfo

object XUtils {
    @JvmStatic
    fun dba(context: Context): Boolean = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
