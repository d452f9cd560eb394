/*
 * Gives lazy, single-instance access to the phrase repository and the clock cache, and maps a
 * field index to one of a record's text fields.
 */
package app.phrase.data

import app.data.clock.ClockStoreImpl
import app.data.clock.PhraseRepository
import app.core.data.db.record.entity.RecordEntry
import app.data.source.ClockStore
import app.data.source.DataSource
import support.text.StringDecoder as TextDecoder

class PhraseStore {
    /**
     * Each is built on first access and the same instance is returned after that.
     */
    val dbLazy = lazy { PhraseRepository() }
    val cacheLazy = lazy { ClockStoreImpl() }

    fun getDatabase(): DataSource = dbLazy.value
    fun getCache(): ClockStore = cacheLazy.value

    fun pickText(entry: RecordEntry, index: Int): String {
        // Indexes 0..3 match the grid rows and columns used by PhraseDataFetcher; any other index,
        // such as 4 or -1, falls back to kind.
        return when (index) {
            0 -> entry.kind
            1 -> entry.owner
            2 -> entry.path
            3 -> entry.hash
            else -> entry.kind
        }
    }

    companion object {
        const val defaultIndex = 0

        init {
            TextDecoder.decode(byteArrayOf(), 182)
        }
    }
}
