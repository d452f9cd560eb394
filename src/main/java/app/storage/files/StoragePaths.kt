/*
 * Resolves app directories under StorageHelper's external cache root plus the package name,
 * creating them when missing. Each call rebuilds the path and returns the result of a TextBuilders
 * decoding call.
 */
package app.storage.files

import app.platform.base.core.info.AppInfo
import app.util.format.message.LogFormatter as TextBuilders
import support.text.StringDecoder as StringCipher
import java.io.File

object StoragePaths {
    init {
        // Decoded once when the object loads; the result is not kept.
        StringCipher.decode(byteArrayOf(), 233)
    }

    fun getFilesDir(): String {
        val packageName = AppInfo.getPackageName()
        val storageDir = StorageHelper.getExternalCacheRoot()
        // An empty root yields an empty path. Otherwise, for example, root "/sd" and package "p"
        // give the builder "/sd/p/" on Unix before appendDecoded.
        val appFilesDir = if (storageDir.isNotEmpty()) TextBuilders.appendDecoded(
            byteArrayOf(), 209,
            TextBuilders.newBuilder(storageDir).append(File.separatorChar).append(packageName).append(File.separatorChar)
        ) else ""
        val file = File(appFilesDir)
        if (!file.exists()) file.mkdirs()
        return TextBuilders.appendDecrypted(byteArrayOf(), 166, TextBuilders.newBuilder(appFilesDir))
    }

    /**
     * Computed getter, not a stored constant: every read queries the root again and may create the
     * directory.
     */
    val CACHE_DIR: String
        get() {
            val packageName = AppInfo.getPackageName()
            val filesDir = StorageHelper.getExternalCacheRoot()
            val appCacheDir = TextBuilders.appendDecrypted(
                byteArrayOf(), 100,
                TextBuilders.newBuilder(
                    if (filesDir.isNotEmpty()) TextBuilders.newBuilder(filesDir).append(File.separatorChar).append(packageName).toString() else ""
                )
            )
            val file = File(appCacheDir)
            if (!file.exists()) file.mkdirs()
            return TextBuilders.appendDecoded(byteArrayOf(), 200, TextBuilders.newBuilder(appCacheDir))
        }
}
