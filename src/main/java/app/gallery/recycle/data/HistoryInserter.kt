package app.gallery.recycle.data

import app.cache.dao.RecordDao
import app.cache.entity.HistoryRecord

// Writes a recycle-bin record for a media item that was moved out of MediaStore
class HistoryInserter(val dao: RecordDao) {
    fun insert(record: HistoryRecord): Long = dao.insert(record)
}
