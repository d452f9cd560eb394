/*
 * Queries and acts on device processes, memory and installed apps through the ActivityManager and
 * PackageManager of the application held by AppComponentHolder. getActivityManager is the shared
 * entry point for the process and memory methods. killBackgroundApps relies on getUserPackages to
 * choose which packages to stop. None of these methods keep state between calls.
 */
package app.fragment.util

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.base.framework.core.di.holder.AppComponentHolder
import support.text.StringDecoder as ByteStringDecoder

object ProcessUtils {

    init {
        ByteStringDecoder.decode(byteArrayOf(), 102)
    }

    @JvmStatic
    fun getActivityManager(): ActivityManager {
        return AppComponentHolder.baseAppComponent.application().getSystemService(
            ByteStringDecoder.decode(byteArrayOf(), 245)
        ) as ActivityManager
    }

    @JvmStatic
    fun isMainProcess(): Boolean {
        val application = AppComponentHolder.baseAppComponent.application()
        val runningProcesses = getActivityManager().runningAppProcesses
        if (runningProcesses != null) {
            for (info in runningProcesses) {
                // 100 is the platform's foreground importance. Only a foreground process whose
                // name equals this application's process name counts, and a null process list
                // yields false.
                if (info.importance == 100) {
                    if (info.processName == application.applicationInfo.processName) {
                        return true
                    }
                }
            }
        }
        return false
    }

    @JvmStatic
    fun killBackgroundApps(): Int {
        try {
            val activityManager = getActivityManager()
            val packages = getUserPackages()
            if (packages != null) {
                for (packageInfo in packages) {
                    activityManager.killBackgroundProcesses(packageInfo.packageName)
                }
                // Returns how many packages were asked to stop, while the null-list path and any
                // thrown exception both return 3 instead.
                return packages.size
            }
            return 3
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 3
    }

    @JvmStatic
    fun getMemoryUsagePercent(): Long {
        val activityManager = getActivityManager()
        val lMemInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(lMemInfo)
        val l = lMemInfo.totalMem
        // Gives the used share of total memory, truncated, so 4000 total and 1000 available give
        // (3000 / 4000f) * 100 = 75.
        return (((l - lMemInfo.availMem) / l.toFloat()) * 100).toLong()
    }

    @JvmStatic
    fun getUserPackages(): List<PackageInfo>? {
        val packageManager = AppComponentHolder.baseAppComponent.application().packageManager
        if (packageManager != null) {
            val installedPackages: List<PackageInfo> = packageManager.getInstalledPackages(0)
            val userPackages: MutableList<PackageInfo> = mutableListOf()
            for (info in installedPackages) {
                val flags = info.applicationInfo.flags
                // Skip system, updated system and stopped apps as well as this app itself
                if ((flags and ApplicationInfo.FLAG_SYSTEM) == 0 &&
                    (flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0 &&
                    (flags and ApplicationInfo.FLAG_STOPPED) == 0 &&
                    info.packageName != AppComponentHolder.baseAppComponent.application().packageName
                ) {
                    userPackages.add(info)
                }
            }
            return userPackages
        }
        // Null only when there is no PackageManager, and with one the result may still be an empty
        // list.
        return null
    }

    @JvmStatic
    fun getAvailableMemoryMb(): Float {
        val activityManager = getActivityManager()
        val lMemInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(lMemInfo)
        // Divides by 1024 * 1024 bytes, so 2_147_483_648 available bytes give 2048.0.
        return lMemInfo.availMem / 1_048_576f
    }

}
