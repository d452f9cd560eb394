package app.junk.scan2

import android.net.Uri
import app.cache.model3.PageDetail
import app.media.model.ItemCard
import app.media.model.Track
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.atomic.AtomicBoolean

/** Base of the junk scanners that walk files: [load] runs [scan]; a cancel request stops the next scan. */
abstract class JunkScanBase : FolderLoader {
    /** Set to stop the scan; the next [scan] call clears it and returns at once. */
    val cancelRequested = AtomicBoolean(false)

    /** True while a scan walks the paths. */
    val isScanning = AtomicBoolean(false)

    abstract fun scan(positions: Map<String, List<PageDetail>>, scanType: Int, callback: Consumer<ItemCard>)

    override fun load(map: Map<String, List<PageDetail>>, filter: Int, callback: Consumer<ItemCard>) {
        scan(map, filter, callback)
    }

    fun cancel() {
        cancelRequested.set(true)
        isScanning.set(false)
    }

    fun createItem(packageName: String, file: PageDetail, path: String, size: Long, scanType: Int, uri: Uri?): Track =
        junkTrack(packageName, file, path, size, scanType, uri)
}

/** One found junk path as a list entry: the row's app and kind, its junk type, its path and size. */
internal fun junkTrack(packageName: String, file: PageDetail, path: String, size: Long, scanType: Int, uri: Uri?): Track =
    Track(
        title = file.author.orEmpty(),
        trackNumber = file.pages ?: 0,
        discNumber = scanType,
        album = packageName,
        artist = file.publisher.orEmpty(),
        durationMs = size,
        path = path,
        artwork = uri
    )
