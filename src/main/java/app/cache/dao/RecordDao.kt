/*
 * Data-access contract for history records: insert, delete by id, and read them as observable
 * LiveData or as one direct list.
 */
package app.cache.dao

import androidx.lifecycle.LiveData
import app.cache.entity.HistoryRecord

interface RecordDao {
    fun insert(record: HistoryRecord): Long

    fun getAllRecords(): LiveData<List<HistoryRecord>>

    fun searchRecords(query: String): LiveData<List<HistoryRecord>>

    fun getRecentRecords(): List<HistoryRecord>

    fun deleteById(id: Long)
}
