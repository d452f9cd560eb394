/*
 * Scans external storage for each app's recorded junk paths and reports one card per app through
 * the callback. Each path is resolved under the storage root, measured as a file or directory,
 * skipped if missing or empty, and added to the app's total. The base class's cancelRequested and
 * isScanning flags decide whether a scan starts and when it stops.
 */
package app.junk.scan2

import android.content.pm.PackageManager
import android.util.Log
import app.base.component.AppComponentHolder
import app.cache.model3.PageDetail
import app.media.model.ItemCard
import app.net.client.text.MessageUtil
import app.storage.files.StorageHelper
import support.text.StringDecoder as ByteDecoder
import support.text.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.io.File

internal class JunkScanner : JunkScanBase() {
    companion object {
        init {
            // Runs the string decoder once when the class is loaded.
            ByteDecoder.decode(byteArrayOf(), 138)
        }
    }

    override fun scan(
        positions: Map<String, List<PageDetail>>,
        scanType: Int,
        callback: Consumer<ItemCard>
    ) {
        // A pending cancel request is consumed here: the flag is cleared and this scan never
        // starts.
        if (cancelRequested.get()) {
            cancelRequested.set(false)
            return
        }
        isScanning.set(true)
        val rootPath = StorageHelper.externalStoragePath
        // Without a storage root no path can be resolved, so the scan logs and ends while
        // isScanning stays set.
        if (rootPath.isEmpty()) {
            Log.e(
                StringDecoder.decode(byteArrayOf(), 58),
                StringDecoder.decode(byteArrayOf(), 117)
            )
            return
        }
        for ((appName, files) in positions) {
            // Checked once per app, so clearing isScanning stops the scan before the next app, not
            // mid-app.
            if (!isScanning.get()) return
            val result = mutableListOf<app.media.model.Track>()
            var appLabel = ""
            var totalSize = 0L
            for (file in files) {
                // The label becomes the first non-empty author among the app's entries; a null
                // author leaves it empty for the next entry to fill.
                if (appLabel.isEmpty()) {
                    appLabel = file.author ?: ""
                }
                val filePath = MessageUtil.messageOrFallback(file)
                if (filePath.isNullOrEmpty()) continue
                val localFile = File(rootPath, filePath)
                if (!localFile.exists()) continue
                val size = if (localFile.isDirectory) {
                    StorageHelper.getDirectorySize(localFile)
                } else {
                    if (localFile.exists() && localFile.isFile) {
                        localFile.length()
                    } else {
                        0L
                    }
                }
                // Zero-size results, such as empty directories, add no item and no bytes.
                if (size <= 0L) continue
                result.add(createItem(appName, file, localFile.path, size, scanType, null))
                totalSize += size
            }
            val context = AppComponentHolder.baseAppComponent.context
            // An app that is not installed gets a null icon instead of aborting the scan.
            val appIcon = try {
                val packageManager = context.packageManager
                val packageInfo = packageManager.getPackageInfo(appName, 0)
                val appInfo = packageInfo.applicationInfo
                appInfo.loadIcon(context.packageManager)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            // A card is sent for every app even with no items; position holds the byte total, so
            // 2048 plus 1024 gives 3072.
            callback.accept(
                ItemCard(
                    label = appLabel,
                    owner = appName,
                    icon = appIcon,
                    position = totalSize,
                    items = result,
                    type = scanType
                )
            )
        }
    }
}
