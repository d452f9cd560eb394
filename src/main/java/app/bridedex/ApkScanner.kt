/*
 * Walks external storage for files ending in a decoded extension and turns each into an AppInfo.
 * scanApks fills a list through the recursive collectFiles, which descends only through entries
 * the filter lets through. It then asks ApkInfoLookup about each path for its label, icon and
 * package name. Any field the lookup cannot resolve becomes an empty string or a null icon.
 */
package app.bridedex

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import android.os.Environment
import app.base.core.di.AppComponentHolder
import app.base.core.util.ApkInfoLookup
import app.base.core.util.FileSizes
import app.cache.model.AppInfo
import app.fragment.util.Logger
import support.text.StringDecoder as StringCipher
import support.text.StringDecoder
import java.io.File
import java.io.FileFilter

/**
 * 安装包文件扫描工具。
 * 遍历外部存储下通过过滤器的文件，提取应用信息并返回 [AppInfo] 列表。
 */
object ApkScanner {

    init {
        StringCipher.decode(byteArrayOf(), 43)
    }

    /**
     * 扫描外部存储根目录下的安装包文件。
     * @return 安装包信息列表
     */
    fun scanApks(): List<AppInfo> {
        val apkFiles = mutableListOf<File>()
        // When storage is not mounted the root is an empty path, which does not exist, so
        // collectFiles adds nothing and an empty list results.
        val rootPath = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            Environment.getExternalStorageDirectory().absolutePath
        } else {
            ""
        }
        val apkFilter = ApkFileFilter(StringDecoder.decode(byteArrayOf(), 237))
        collectFiles(apkFiles, File(rootPath), apkFilter)

        return apkFiles.map { file ->
            Logger.logError(
                StringCipher.decode(byteArrayOf(), 225),
                StringDecoder.decode(byteArrayOf(), 201) + file.path
            )
            val filePath = file.path
            // The same path is resolved separately for the label, the icon and the package name,
            // so a failed lookup blanks each field on its own.
            val context: Context = AppComponentHolder.baseAppComponent.application()
            val appInfo: ApplicationInfo? = ApkInfoLookup.getApplicationInfo(context, filePath)
            val appLabel = appInfo?.let { context.packageManager.getApplicationLabel(it).toString() } ?: ""
            val iconContext: Context = AppComponentHolder.baseAppComponent.application()
            val iconInfo: ApplicationInfo? = ApkInfoLookup.getApplicationInfo(iconContext, filePath)
            val icon: Drawable? = iconInfo?.let { iconContext.packageManager.getApplicationIcon(it) }
            val application: Application = AppComponentHolder.baseAppComponent.application()
            val appId = ApkInfoLookup.getApplicationInfo(
                application,
                filePath
            )?.packageName ?: ""
            val size = file.length()
            val sizeText = FileSizes.format(file.length())

            AppInfo(appLabel, appId, filePath, file.lastModified(), icon, size, sizeText)
        }
    }

    /**
     * 递归收集目录下所有匹配过滤器的文件。
     */
    fun collectFiles(result: MutableList<File>, dir: File?, filter: FileFilter) {
        // A plain file is added without testing the filter here, because only filtered entries, or
        // the starting path itself, reach this call.
        if (dir == null || !dir.exists()) return
        if (dir.isFile) {
            result.add(dir)
            return
        }
        // listFiles gives null when the directory cannot be read, and the safe call then skips it.
        dir.listFiles(filter)?.forEach { sub ->
            collectFiles(result, sub, filter)
        }
    }

    /**
     * 按文件名后缀筛选文件的过滤器，目录始终通过。
     */
    class ApkFileFilter(val extension: String) : FileFilter {
        override fun accept(file: File?): Boolean {
            if (file == null) return false
            return file.isDirectory || file.name.endsWith(extension, ignoreCase = true)
        }
    }

    /**
     * 空实现，不执行任何操作。
     */
    fun delete(context: Context, packageName: String) {
    }
}
