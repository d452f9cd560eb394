package app.base.core.util

import android.content.Context
import android.content.pm.ApplicationInfo

/** Reads the application info of an .apk file on disk (null when the file is no readable package). */
object ApkInfoLookup {
    @JvmStatic
    fun getApplicationInfo(context: Context, path: String): ApplicationInfo? {
        val info = context.packageManager.getPackageArchiveInfo(path, 0)?.applicationInfo ?: return null
        // Label and icon are read from the archive itself.
        info.sourceDir = path
        info.publicSourceDir = path
        return info
    }
}
