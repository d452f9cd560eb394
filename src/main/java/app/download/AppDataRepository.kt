package app.download

import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * The installed apps the app manager lists, read from the PackageManager: one [DownloadInfo] per package
 * (title = package name, url = label, downloadedBytes = first install time, lastModified = package file size,
 * filePath = package file, completed = system app, tag = version name), and their last use from UsageStatsManager.
 */
object AppDataRepository {

    val appMap: MutableMap<String, DownloadInfo> = ConcurrentHashMap()

    fun loadApps(context: Context) {
        val pm = context.packageManager
        val loaded = LinkedHashMap<String, DownloadInfo>()
        for (pkg in pm.getInstalledPackages(0)) {
            val info = pkg.applicationInfo ?: continue
            val path = info.sourceDir ?: ""
            loaded[pkg.packageName] = DownloadInfo(
                pkg.packageName,
                info.loadLabel(pm).toString(),
                info.loadIcon(pm),
                info.dataDir ?: "",
                0L,
                pkg.firstInstallTime,
                if (path.isEmpty()) 0L else File(path).length(),
                path,
                info.flags and ApplicationInfo.FLAG_SYSTEM != 0,
                pkg.versionName
            )
        }
        appMap.keys.retainAll(loaded.keys)
        appMap.putAll(loaded)
    }

    /** The last time the package was in use over the past year, or null when the system has no record of it. */
    fun getLastUsedTime(context: Context, packageName: String): Long? {
        val usm = context.getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager ?: return null
        val end = System.currentTimeMillis()
        val stats = usm.queryUsageStats(UsageStatsManager.INTERVAL_YEARLY, end - YEAR_MILLIS, end)
        return stats?.filter { it.packageName == packageName }?.maxOfOrNull { it.lastTimeUsed }
    }

    fun queryByTitle(context: Context, title: String): Long? = getLastUsedTime(context, title)

    private const val YEAR_MILLIS = 365L * 24 * 60 * 60 * 1000
}
