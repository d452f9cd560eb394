/*
 * Scans a Storage Access Framework tree for the folders named by each package's page details,
 * sizes them, and reports one ItemCard per package. load first walks the tree: scanDocument
 * recurses towards matching folders, and sumSizes adds file lengths into a SizeAccumulator. Each
 * matched MediaItem goes to an adapter that also holds sizeMap. A second pass then looks each
 * item's path up in sizeMap to build its cards. The inherited running flag can stop that second
 * pass between packages.
 */
package app.junk.scan2

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.DocumentsContract
import app.base.core.di.graph.holder.AppComponentHolder
import app.cache.model3.PageDetail
import app.media.model.ItemCard
import app.net.client.text.MessageUtil
import app.storage.saf.MediaItem
import app.util.format.message.LogFormatter as AppendingDecoder
import support.text.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import lib.docs.tree.DocumentNodeList
import lib.docs.tree.DocumentQueryFactory
import support.text.StringDecoder as StringCipher

class FolderScanner : BaseFolderScanner() {

    override fun load(
        map: Map<String, List<PageDetail>>,
        filter: Int,
        callback: Consumer<ItemCard>
    ) {
        // A set AdController flag is cleared and the call returns with no scan, so only the next
        // load call scans.
        if (AdController.get()) { AdController.set(false); return }
        running.set(true)
        val ctx = AppComponentHolder.baseAppComponent.appContext()
        val uriStr = ctx.getSharedPreferences(StringDecoder.decode(byteArrayOf(), 76), 0)
            .getString(StringCipher.decode(byteArrayOf(), 242), "")
        // An empty or missing stored string ends the scan before any document is queried.
        if (uriStr.isNullOrEmpty()) return
        // The tree root comes from a URI saved in preferences, and a null rootUri ends the scan.
        val treeUri = (DocumentQueryFactory.create(ctx,
            AppComponentHolder.baseAppComponent.appContext()
                .getSharedPreferences(StringCipher.decode(byteArrayOf(), 35), 0x0).run {
                    Uri.parse(getString(StringCipher.decode(byteArrayOf(), 149), ""))
                }
        ) as DocumentNodeList).rootUri ?: return
        val documents = DocumentQueryFactory.create(ctx, treeUri).children()
        val sizeMap = mutableListOf<MediaItem>()
        val adapter = BaseAdAdapter(this, ctx, map, sizeMap)
        for (doc in documents) {
            if (!doc.isDirectory) continue
            val name = DocumentsContract.getDocumentId(doc.uri)
            for (key in map.keys) {
                // A top-level directory matches when its document ID equals a decoded prefix, a
                // slash and the package key. The break stops the search at the first matching key.
                if (name == "${StringDecoder.decode(byteArrayOf(), 205)}/$key") {
                    // The key comes from map.keys, so this lookup finds that package's list.
                    scanDocument(ctx, doc.uri, map[key]!!, adapter)
                    break
                }
            }
        }
        // Clearing running stops this loop between packages, so the remaining packages get no
        // callback.
        for (entry in map) {
            if (!running.get()) return
            var totalSize = 0L
            var appName = ""
            // appName comes from the first item whose title is non-empty, even if that item yields
            // no card.
            val cards = entry.value.mapNotNull { item ->
                if (appName.isEmpty()) appName = item.title ?: ""
                val ref = MessageUtil.messageOrFallback(item)
                if (ref.isNullOrEmpty()) return@mapNotNull null
                // This path must equal a MediaItem.path, which scanDocument sets to a folder's
                // document ID.
                val resolvedPath = AppendingDecoder.decodeAppend(byteArrayOf(), 208, StringBuilder(), ref)
                val match = sizeMap.firstOrNull { it.path == resolvedPath } ?: return@mapNotNull null
                // Items with a zero or negative size add nothing. For example, items of 100 and 0
                // bytes give a total of 100 and one card.
                if (match.totalSize <= 0L) return@mapNotNull null
                totalSize += match.totalSize
                buildCard(entry.key, item, ref, match.totalSize, filter, match.uri)
            }
            val processPseudo = AppComponentHolder.baseAppComponent.appContext()
            // The icon is null when the package is not installed.
            val icon = try {
                processPseudo.packageManager.getPackageInfo(entry.key, 0)
                    .applicationInfo.loadIcon(processPseudo.packageManager)
            } catch (e: PackageManager.NameNotFoundException) { null }
            // Every package is reported, even one with no cards, which then has size 0.
            callback.accept(
                ItemCard(
                    appName = appName,
                    packageName = entry.key,
                    icon = icon,
                    size = totalSize,
                    items = cards,
                    filter = filter
                )
            )
        }
    }

    /**
     * For each subdirectory, an exact ID match to the decoded prefix plus an item's ref becomes a
     * MediaItem and is not descended further. Any other subdirectory is entered only if it may
     * lead to an item.
     */
    fun scanDocument(ctx: Context, uri: Uri, items: List<PageDetail>, adapter: Consumer<MediaItem>) {
        val docs = DocumentQueryFactory.create(ctx, uri).children()
        for (doc in docs) {
            if (!doc.isDirectory) continue
            val name = DocumentsContract.getDocumentId(doc.uri)
            val matchedItem = items.firstOrNull { item ->
                val ref = MessageUtil.messageOrFallback(item)
                name == StringDecoder.decode(byteArrayOf(), 73) + ref
            }
            if (matchedItem != null) {
                val wrapper = DocumentQueryFactory.create(ctx, doc.uri)
                val media = MediaItem()
                media.path = name
                media.title = wrapper.title()
                media.size = wrapper.size()
                media.mimeType = wrapper.getType()
                media.uri = (wrapper as DocumentNodeList).rootUri
                // Sizes are summed before the adapter receives the item, so it arrives with
                // totalSize filled.
                sumSizes(ctx, doc.uri, SizeAccumulator(media))
                adapter.accept(media)
            } else {
                // Descend only into folders that lie on the way to one of the items
                var found = false
                for (item in items) {
                    val prefix = StringCipher.decode(byteArrayOf(), 32)
                    val ref = MessageUtil.messageOrFallback(item)
                    // This is a substring test, so any folder whose ID appears anywhere in prefix
                    // plus ref is entered.
                    if ((prefix + ref).contains(name)) {
                        found = true
                        break
                    }
                }
                if (found) scanDocument(ctx, doc.uri, items, adapter)
            }
        }
    }

    /**
     * The children are listed once and walked twice. Entries where isVirtual() is true add their
     * length(), and every other entry is recursed into.
     */
    fun sumSizes(ctx: Context, uri: Uri, adapter: Consumer<Long>) {
        val docs = DocumentQueryFactory.create(ctx, uri).children()
        var subDirCount = 0
        for (doc in docs) {
            if (doc.isDirectory) subDirCount++
        }
        // Folders with more than 20 subdirectories are not summed
        if (subDirCount > 20) return
        for (doc in docs) {
            if (doc.isVirtual()) {
                adapter.accept(doc.length())
                continue
            }
            sumSizes(ctx, doc.uri, adapter)
        }
    }
}
