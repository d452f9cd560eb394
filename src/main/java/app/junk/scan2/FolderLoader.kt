package app.junk.scan2

import app.cache.model3.PageDetail
import app.media.model.ItemCard
import flow.core.api.functions.ResultCallback

interface FolderLoader {
    fun load(map: Map<String, List<PageDetail>>, filter: Int = -1, callback: ResultCallback<ItemCard>)
}
