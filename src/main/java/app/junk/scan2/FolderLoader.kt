/*
 * Loads per-package PageDetail lists into ItemCards passed to a callback; filter defaults to -1.
 */
package app.junk.scan2

import app.cache.model3.PageDetail
import app.media.model.ItemCard
import io.reactivex.rxjava3.functions.Consumer

interface FolderLoader {
    fun load(map: Map<String, List<PageDetail>>, filter: Int = -1, callback: Consumer<ItemCard>)
}
