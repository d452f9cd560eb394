package app.junk.scan2

import android.content.Context
import app.cache.model3.PageDetail
import app.storage.saf.MediaItem
import io.reactivex.rxjava3.functions.Consumer

/** Collects the folders a tree scan matched (with their summed sizes) while the scanner runs. */
class BaseAdAdapter(
    private val scanner: BaseFolderScanner,
    private val context: Context,
    private val positions: Map<String, List<PageDetail>>,
    private val found: MutableList<MediaItem>
) : Consumer<MediaItem> {
    override fun accept(item: MediaItem) {
        if (scanner.running.get()) found.add(item)
    }
}
