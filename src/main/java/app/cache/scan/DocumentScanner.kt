package app.cache.scan

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import app.base.core.application.di.holder.AppComponentHolder
import app.ads.core.loader.AdRequestHandler
import app.main.feature.model.FileEntry
import app.media.model.ItemCard
import app.media.model.StringPair
import app.media.model.Track
import app.storage.files.StorageHelper
import app.util.format.message.LogFormatter
import support.text.StringDecoder as TextDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import support.text.StringDecoder

/**
 * 扫描目录中的文件并汇总为一张卡片：
 * Android 11 及以上通过 SAF 遍历已保存的目录树，
 * 更低版本直接遍历文件系统。
 */
class DocumentScanner : AdRequestHandler() {
    fun walkTree(uri: Uri, documents: Consumer<FileEntry>) {
        val context = AppComponentHolder.baseAppComponent
        val children = DocumentFile.fromTreeUri(context.application(), uri)!!.listFiles()
        for (child in children) {
            if (!child.isDirectory()) continue;
            val treeDocumentId = DocumentsContract.getDocumentId(child.uri)
            if (treeDocumentId == StringDecoder.decode(byteArrayOf(), 205) + StringDecoder.decode(byteArrayOf(), 132)) {
                val files = DocumentFile.fromTreeUri(AppComponentHolder.baseAppComponent.application(), child.uri)!!.listFiles()
                for (file in files) {
                    if (!file.isFile()) continue;
                    // 截取位置取自文件名中的分隔符
                    val relativePath = file.name?.let {
                        it.substring(it.indexOf(TextDecoder.decode(byteArrayOf(), 221)) + 1)
                    } ?: ""
                    documents.accept(FileEntry(file.lastModified(), "", file.length(), relativePath, file.name!!, file.uri))
                }
            } else {
                walkTree(child.uri, documents)
            }
        }
    }

    fun listDocumentTree(): List<FileEntry> {
        val files = ArrayList<FileEntry>()
        var uri: Uri?
        val context = AppComponentHolder.baseAppComponent

        val prefs: SharedPreferences =
            context.application().getSharedPreferences(StringDecoder.decode(byteArrayOf(), 35), Context.MODE_PRIVATE)
        val backupUri = prefs.getString(StringDecoder.decode(byteArrayOf(), 149), "")
        val uri2 = Uri.parse(backupUri)
        uri = DocumentFile.fromTreeUri(AppComponentHolder.baseAppComponent.application(), uri2)!!.uri

        if (uri != null) {
            val entries = DocumentFile.fromTreeUri(AppComponentHolder.baseAppComponent.application(), uri)!!.listFiles()
            for (tree in entries) {
                if (!tree.isDirectory()) continue;
                val id = DocumentsContract.getDocumentId(tree.uri)
                if (id == StringDecoder.decode(byteArrayOf(), 205) + TextDecoder.decode(byteArrayOf(), 111)) {
                    walkTree(tree.uri) {
                        files.add(it)
                    }
                }
            }
        }
        return files
    }

    fun listFilesystem(): List<FileEntry>? {
        val files = ArrayList<FileEntry>()
        val basePath = LogFormatter.decodeWith(
            byteArrayOf(),
            250,
            LogFormatter.newBuilder(StorageHelper.getExternalStoragePath())
        )
        val context = File(basePath)

        if (!context.exists()) {
            return null
        }
        val fileArray = context.listFiles()

        if (fileArray != null) {
            for (file in fileArray) {
                val path = file.getName().indexOf(StringDecoder.decode(byteArrayOf(), 134)).let {
                    file.getName().substring(it + 1)
                }
                files.add(FileEntry(file.lastModified(), LogFormatter.appendSeparator(basePath, '/').append(file.getName()).toString(), file.length(), path, file.getName()))
            }
        }
        return files
    }

    override fun canShowWithCallback(adCallback: Consumer<ItemCard>): Boolean {
        val itemCard = ItemCard(
            4,
            TextDecoder.decode(byteArrayOf(), 155),
            StringDecoder.decode(byteArrayOf(), 10),
            null,
            0L,
            StringPair(
                TextDecoder.decode(byteArrayOf(), 210),
                StringDecoder.decode(
                    byteArrayOf(),
                    197
                )
            ),
            null,
            0
        )
        try {
            val files = ArrayList<FileEntry>()

            if (android.os.Build.VERSION.SDK_INT >= 30) {
                files.addAll(listDocumentTree())
            } else {
                val fsFiles = listFilesystem()
                if (fsFiles != null) {
                    files.addAll(fsFiles)
                }
            }

            var total = 0L
            val tracks = ArrayList<Track>()
            for (file in files) {
                val track = Track(null, 0, 100, file.mimeType, file.path, file.id, file.size, file.name, "", 0, file.uri)
                tracks.add(track)
                total += file.size
            }
            itemCard.id = total
            itemCard.items = tracks
        } catch (e: Exception) {
            return false
        }
        adCallback.accept(itemCard)
        return true
    }

    override fun canShow(card: ItemCard): Boolean {
        return true
    }
}
