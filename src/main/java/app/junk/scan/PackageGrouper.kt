/*
 * Groups page details into per-package lists keyed by each detail's sanitized title, keeping
 * groups in first-seen order. Every group opens with a header PageDetail with id 0, built from the
 * key and its StorageHelper app directory, followed by that key's details. Requested package names
 * that match no detail then get header-only groups labelled through PackageManager.
 */
package app.junk.scan

import android.content.pm.PackageManager
import app.base.lib.core.di.holder.AppComponentHolder
import app.cache.model3.PageDetail
import app.net.client.text.MessageUtil
import support.text.StringDecoder as ByteStringDecoder
import app.storage.files.StorageHelper
import java.util.concurrent.atomic.AtomicBoolean
import support.text.StringDecoder

object PackageGrouper {

    private val canRun = AtomicBoolean(true)
    private val busy = AtomicBoolean(false)
    private val tag = ByteStringDecoder.decode(byteArrayOf(), 136)

    @JvmStatic
    fun groupByPackage(
        packageNames: List<String>,
        pageDetails: List<PageDetail>
    ): Map<String, List<PageDetail>> {
        // LinkedHashMap keeps keys in first-seen order: titles a, b, a followed by package names
        // a, c yield keys a, b, c.
        val groups = LinkedHashMap<String, MutableList<PageDetail>>()

        // Group the details by package; every new group starts with a header entry for its package.
        for (file in pageDetails) {
            val key = sanitizeName(file)
            var detail = groups[key]
            if (detail == null) {
                // The header takes the author of the first detail seen for this key, and later
                // details with the same key do not change it.
                val packageName = sanitizeName(file)
                detail = mutableListOf(
                    PageDetail(
                        0L,
                        packageName,
                        file.author,
                        1,
                        0,
                        ByteStringDecoder.decode(byteArrayOf(), 126),
                        StorageHelper.getAppDirectory(packageName),
                        "",
                        1
                    )
                )
                groups[key] = detail
            }

            // Entries pointing at the package's own directory are not added.
            val appDirectory = StorageHelper.getAppDirectory(sanitizeName(file))
            // A detail whose path equals its package's app directory, compared ignoring case, is
            // dropped after its header is made, so a package with only such details ends as a
            // header-only group.
            val path = MessageUtil.messageOrFallback(file)
            val shouldSkip = path != null && path.equals(appDirectory, ignoreCase = true)
            if (shouldSkip) continue

            detail.add(file)
        }

        // Add a group for every requested package that has no details yet, labelled with its app name.
        for (pkg in packageNames) {
            // This is an exact match against title keys, so a package already named by a detail
            // keeps its detail-based group and no label lookup runs.
            if (groups.containsKey(pkg)) continue

            val context = AppComponentHolder.baseAppComponent.context()
            // If the package is not installed, the exception is printed and the label falls back
            // to empty instead of aborting the grouping.
            val label: CharSequence = try {
                val packageInfo = context.packageManager.getPackageInfo(pkg, 0)
                try {
                    val pm = context.packageManager
                    packageInfo.applicationInfo.loadLabel(pm)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    ""
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }

            groups[pkg] = mutableListOf(
                PageDetail(
                    0L,
                    pkg,
                    label.toString(),
                    1,
                    0,
                    StringDecoder.decode(byteArrayOf(), 244),
                    StorageHelper.getAppDirectory(pkg),
                    "",
                    1
                )
            )
        }

        return groups
    }

    // Group key of a detail: its title, or empty when the title is missing or equals the excluded value.
    @JvmStatic
    fun sanitizeName(file: PageDetail): String {
        val title = file.title
        // Null and empty titles both become the empty key, so all such details share one group.
        return if (title.isNullOrEmpty() || title == ByteStringDecoder.decode(byteArrayOf(), 130)) "" else title
    }
}
