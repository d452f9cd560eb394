/*
 * Lists files from a MediaStore query as app cards for cleaning, and deletes the files of a chosen
 * card. canShowWithCallback reads the name, path and size of each row and passes them to
 * buildAppItem, which parses the file as a package archive through PackageManager and wraps it in
 * one Track. Each non-null card goes to the consumer as soon as it is built. canShow deletes every
 * Track path of a card through StorageHelper.
 */
package app.scan.media

import android.content.pm.PackageManager
import android.database.Cursor
import android.provider.MediaStore
import android.util.Log
import app.base.core.common.di.holder.AppComponentHolder
import app.base.core.common.util.file.FileUtils
import app.media.model.ItemCard
import app.media.model.Track
import app.ads.core.loader.AdRequestHandler
import app.storage.files.StorageHelper
import support.text.StringDecoder as ByteDecoder
import support.text.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

internal class MediaAppSource : AdRequestHandler() {

    companion object {
        private val TAG = ByteDecoder.decode(byteArrayOf(), 41)
    }

    /**
     * Returns true once every path has been handed to StorageHelper.delete, also when items is
     * null; the first exception stops the loop and gives false, and files already deleted stay
     * deleted.
     */
    override fun canShow(item: ItemCard): Boolean {
        return try {
            item.items?.forEach { obj ->
                StorageHelper.delete(obj.path)
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    fun buildAppItem(name: String, size: Long, path: String): ItemCard? {
        // Rows with zero or negative size are dropped before any parsing; a size of 0 returns
        // null.
        if (size <= 0) {
            Log.d(ByteDecoder.decode(byteArrayOf(), 108), ByteDecoder.decode(byteArrayOf(), 88))
            return null
        }
        val context = AppComponentHolder.baseAppComponent.context
        // The archive is parsed only when FileUtils resolves the path to an existing regular file;
        // a parse exception is printed and handled like a missing file.
        val info = FileUtils.getAppDirectory(path)?.takeIf { it.exists() && it.isFile }
            ?.let {
                try {
                    context.packageManager?.getPackageArchiveInfo(path, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        if (info == null) {
            Log.d(ByteDecoder.decode(byteArrayOf(), 139), ByteDecoder.decode(byteArrayOf(), 0))
            return null
        }
        // The detail text is "v", the versionName and a space, followed by one of two labels
        // chosen by the enabled flag.
        val builder = StringBuilder().append('v')
            .append(info.versionName).append(' ')
        val appContext = AppComponentHolder.baseAppComponent.context
        val packageName: String = info.packageName
        var enabled = false
        try {
            // getApplicationInfo throws when the package is not installed, so an archive with no
            // installed copy keeps enabled false.
            enabled = appContext.packageManager.getApplicationInfo(packageName, 0).enabled
        } catch (e: Exception) {
            // 查询失败时按未启用处理
        }
        val detail = builder.append(
            if (enabled) StringDecoder.decode(byteArrayOf(), 232) else StringDecoder.decode(byteArrayOf(), 60)
        ).toString()
        val items = ArrayList<Track>()
        val title = ByteDecoder.decode(byteArrayOf(), 125)
        // The card holds exactly one Track, type 6 and state 0, with the same size and path as the
        // card, so canShow deletes only this file.
        items.add(
            Track(
                state = 0,
                type = 6,
                title = title,
                artist = detail,
                size = size,
                path = path
            )
        )
        // A NameNotFoundException while loading the icon leaves drawable null; the card is still
        // returned.
        return ItemCard(5, name, info.packageName,
            drawable = try {
                info.applicationInfo.loadIcon(AppComponentHolder.baseAppComponent.context.packageManager)
            } catch (ex: PackageManager.NameNotFoundException) {
                null
            }, size = size, items = items)
    }


    override fun canShowWithCallback(consumer: Consumer<ItemCard>): Boolean {
        var cursor: Cursor? = null
        // The finally block closes the cursor on every path, including the early false return.
        return try {
            val collection = MediaStore.Files.getContentUri(ByteDecoder.decode(byteArrayOf(), 185))
            val projection = emptyArray<String>()
            val selection = StringDecoder.decode(byteArrayOf(), 138)
            val selectionArgs = emptyArray<String>()
            cursor = AppComponentHolder.baseAppComponent.context.contentResolver.query(
                collection,
                projection,
                selection,
                selectionArgs,
                null
            )
            // A null cursor is the only case that returns false; exceptions during the query or
            // the loop are printed and still return true, and any cards already delivered remain
            // delivered.
            if (cursor == null) {
                Log.i(StringDecoder.decode(byteArrayOf(), 172), StringDecoder.decode(byteArrayOf(), 203))
                return false
            }
            val nameColumn = cursor.getColumnIndexOrThrow(ByteDecoder.decode(byteArrayOf(), 72))
            val pathColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 216))
            val sizeColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 50))
            // Cards are delivered one by one during the loop, so the consumer receives results
            // before the scan ends.
            while (cursor.moveToNext()) {
                val sourceName = cursor.getString(nameColumn)
                val path: String = cursor.getString(pathColumn)
                val size = cursor.getLong(sizeColumn); Log.i(ByteDecoder.decode(byteArrayOf(), 0),ByteDecoder.decode(byteArrayOf(), 41) + sourceName  + ByteDecoder.decode(byteArrayOf(), 148) + path + ByteDecoder.decode(byteArrayOf(), 48)+ size)
                buildAppItem(
                    name = sourceName,
                    size = size,
                    path = path
                )?.let {
                    consumer.accept(it)
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            true
        } finally {
            cursor?.close()
        }
    }
}
