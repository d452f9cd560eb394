package app.cleanup.recycled.data

import androidx.lifecycle.LiveData
import app.cache.dao.RecordDao
import app.cache.entity.HistoryRecord

/** The recycle bin's records, read from the gallery database through [dao]. */
class GalleryRepository(private val dao: RecordDao) {

    /** The recycled records matching [key] (the page's media kind), kept up to date. */
    fun getRecycledList(key: String): LiveData<List<HistoryRecord>> = dao.searchRecords(key)
}
