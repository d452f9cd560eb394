package app.gallery.recycle.data

import app.cache.dao.RecordDao
import app.cache.entity.HistoryRecord

// Recycle-bin records over the gallery database's dao
class GalleryDataSource(val dao: RecordDao) {
    fun delete(record: HistoryRecord) {
        dao.deleteById(record.timestamp)
    }
}
