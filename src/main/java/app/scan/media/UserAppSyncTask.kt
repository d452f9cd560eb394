/*
 * Gathers installed packages that are neither system apps nor this app and logs how many there
 * are. It queries the repository with findByTitles using those names and logs the result size. The
 * entries are grouped by package and given to a folder loader that reports through the consumer.
 * canShow deletes the file path of every item on a card. The loader picked by API level is stored
 * in cache and replaced on each call that finds entries.
 */
package app.scan.media

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import app.ads.core.loader.AdRequestHandler
import app.base.di.AppComponentHolder
import app.junk.model.JunkRepository
import app.junk.scan.PackageGrouper
import app.junk.scan2.FolderLoader
import app.junk.scan2.FolderScanner
import app.junk.scan2.JunkScanner
import app.media.model.ItemCard
import app.storage.files.StorageHelper
import support.text.StringDecoder as ByteDecoder
import io.reactivex.rxjava3.functions.Consumer
import support.text.StringDecoder

class UserAppSyncTask : AdRequestHandler() {

    @JvmField
    var cache: FolderLoader? = null

    /**
     * Returns false at the first deletion that throws, leaving earlier paths deleted. A card with
     * null items returns true.
     */
    override fun canShow(itemCard: ItemCard): Boolean {
        return try {
            itemCard.items?.forEach {
                StorageHelper.delete(it.path)
            }
            true
        } catch (ex: Exception) {
            false
        }
    }

    override fun canShowWithCallback(callback: Consumer<ItemCard>): Boolean {
        val context: Context = AppComponentHolder.baseAppComponent.appContext()
        val pm: PackageManager = context.packageManager
        val packages = mutableListOf<PackageInfo>()
        // keep installed apps that are neither system apps nor this app
        pm.getInstalledPackages(0).forEach { pkg ->
            if (pkg != null && pkg.applicationInfo != null &&
                pkg.packageName != context.packageName &&
                (pkg.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) == 0
            ) {
                packages.add(pkg)
            }
        }
        // Logs the filtered package count before any lookup.
        Log.i(StringDecoder.decode(byteArrayOf(), 83), StringDecoder.decode(byteArrayOf(), 208) + packages.size)
        val packageNames = packages.map { it.packageName }
        // Uses findByTitles instead of the queryItems lookup the other tasks use, with the same
        // list of package names.
        val caches = JunkRepository.getInstance().findByTitles(packageNames)
        // When the lookup returns null, caches?.size is null and the log message ends in the text
        // null.
        Log.i(ByteDecoder.decode(byteArrayOf(), 234), StringBuilder().append(StringDecoder.decode(byteArrayOf(), 199)).append(caches?.size).toString())
        if (caches.isNullOrEmpty()) {
            Log.e(ByteDecoder.decode(byteArrayOf(), 81), StringDecoder.decode(byteArrayOf(), 137))
            // Returns false without calling the callback.
            return false
        }
        val groupedEntries = PackageGrouper.groupByPackage(packageNames, caches)
        // API 30 and later use FolderScanner. Earlier releases use JunkScanner.
        cache = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            FolderScanner()
        } else {
            JunkScanner()
        }
        // the loader's middle parameter keeps its default value
        cache?.load(groupedEntries, callback = callback)
        return true
    }

    companion object {
        init {
            ByteDecoder.decode(byteArrayOf(), 26)
        }
    }

}
