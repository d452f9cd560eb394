/*
 * Looks up the repository's cached entries for one package name and passes them, grouped by
 * package, to a folder loader that reports through the given consumer. canShow deletes the file
 * path of each item on a card. The loader picked by API level is stored in cache and replaced on
 * each call that finds entries.
 */
package app.scan.media

import android.os.Build
import android.util.Log
import app.ads.core.loader.AdRequestHandler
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

class SinglePackageSyncTask(@JvmField var packageName: String, idKey: String) : AdRequestHandler() {

    @JvmField
    var cache: FolderLoader? = null

    /**
     * Deletes paths in list order. The first deletion that throws stops the loop and returns
     * false, and paths deleted before it stay deleted. A card with null items returns true.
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
        // A null or empty name returns false before the repository or the callback is used.
        if (packageName.isNullOrEmpty()) {
            return false
        }
        val packageNames = mutableListOf(packageName)

        val caches = JunkRepository.getInstance().queryItems(packageNames)
        Log.i(ByteDecoder.decode(byteArrayOf(), 236) + packageName, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 14)).append(caches?.size).toString())
        if (caches.isNullOrEmpty()) {
            Log.e(ByteDecoder.decode(byteArrayOf(), 23) + packageName, ByteDecoder.decode(byteArrayOf(), 189))
            // An empty or null lookup still calls the callback once with an ItemCard built from
            // empty and null values, then returns false.
            callback.accept(ItemCard(null, "", "", null, 0L, null, null))
            return false
        }
        // API 30 (R) and later use FolderScanner. Earlier releases use JunkScanner.
        cache = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            FolderScanner()
        } else {
            JunkScanner()
        }
        val groupedEntries = PackageGrouper.groupByPackage(packageNames, caches)
        // the loader's middle parameter keeps its default value
        cache?.load(groupedEntries, callback = callback)
        return true
    }

    companion object {

        init {
            ByteDecoder.decode(byteArrayOf(), 158)
        }
    }
}
