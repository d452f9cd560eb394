/*
 * Runs on the calling thread. It reads the whole junk repository, queries the package manager once
 * per package, and checks the file system for each entry of a package that is not installed.
 */
package app.lib.junk.scan.scanner.residue

import android.content.pm.PackageManager
import app.base.component.AppComponentHolder
import app.junk.model.JunkRepository
import app.junk.scan2.junkTrack
import app.media.model.ItemCard
import app.media.model.Track
import app.net.client.text.MessageUtil
import app.storage.files.StorageHelper
import java.io.File

/**
 * Finds what uninstalled apps left behind: the junk database's paths of each package that is not
 * installed, where they still exist on the external storage; one group per package with its size.
 */
class ResidueScanner {

    fun scan(scanType: Int): List<ItemCard> {
        val root = StorageHelper.externalStoragePath
        // Without an external storage path there is nothing to scan, so the result is an empty
        // list.
        if (root.isEmpty()) return emptyList()
        val packageManager = AppComponentHolder.baseAppComponent.context().packageManager
        val cards = ArrayList<ItemCard>()
        // Entries without a title fall under the empty key, which the loop skips.
        val byPackage = JunkRepository.getInstance().findAll().groupBy { it.title.orEmpty() }
        for ((packageName, details) in byPackage) {
            if (packageName.isEmpty() || isInstalled(packageManager, packageName)) continue
            val tracks = ArrayList<Track>()
            for (detail in details) {
                val path = MessageUtil.messageOrFallback(detail)
                if (path.isNullOrEmpty()) continue
                val file = File(root, path)
                if (!file.exists()) continue
                // A directory counts with all of its content and a file with its own length; hits
                // of zero size are dropped below.
                val size = if (file.isDirectory) StorageHelper.getDirectorySize(file) else file.length()
                if (size <= 0L) continue
                tracks.add(junkTrack(packageName, detail, file.path, size, scanType, null))
            }
            if (tracks.isEmpty()) continue
            // The card's id is the sum of its tracks' sizes, which are kept in durationMs; for
            // example, 100 and 300 bytes give 400.
            cards.add(
                ItemCard(
                    type = scanType,
                    label = details.first().author.orEmpty(),
                    id = tracks.sumOf { it.durationMs },
                    items = tracks
                )
            )
        }
        return cards
    }

    private fun isInstalled(packageManager: PackageManager, packageName: String): Boolean =
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which maps to false.
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
}
