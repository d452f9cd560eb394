package app.ads.splash

import app.anim.filter.LoggerFactory
import ads.data.local.store.db.stamp.Stamp
import ads.data.local.store.db.stamp.StampDatabase
import ads.data.local.store.kv.prefs.PrefsStore
import app.base.common.kit.storage.prefs.Prefs
import app.flow.AdDataSource
import java.util.Calendar
import kotlinx.coroutines.rx2.await

/**
 * Keeps, in the app's preferences under the [keys] of its user, when an ad step last ran, so that it can
 * be limited to once a day; [source] gives its settings.
 */
class RetryScheduler(
    val source: DefaultConfigSource,
    val keys: StorageBase,
    private val logger: LoggerFactory.AdLogger,
) {
    /** The store a step's stamp is kept under, when opened with one. */
    lateinit var store: PrefsStore

    constructor(source: DefaultConfigSource, keys: StorageBase, store: PrefsStore) :
        this(source, keys, LoggerFactory.getLogger(store.key)) {
        this.store = store
    }

    /** Stamps the [store] with the time of this run and counts it (from one again when [reset]). */
    suspend fun incrementCounter(reset: Boolean) {
        val dao = StampDatabase.instance.stampDao()
        val count = if (reset) 0 else dao.findByKey(store.key).await().value
        dao.insert(Stamp(store.key, System.currentTimeMillis(), count + 1)).await()
    }

    /** Settings of a scheduled step: its retry delay in seconds, its source name and its daily limit. */
    abstract class DefaultConfigSource : AdDataSource.ConfigSource {
        abstract val retryDelay: Long
        abstract val source: String
        abstract val limit: Int
    }

    /** The preference keys a scheduled step keeps its state under. */
    abstract class StorageBase : AdDataSource.Storage {
        abstract val countKey: String
        abstract val primaryKey: String
        abstract val indexKey: String
        abstract val timestampKey: String
    }

    /**
     * True when the day changed since the time stored last (or none is stored); the current time is then
     * stored, so the next call on the same day answers false.
     */
    fun checkDayChanged(): Boolean {
        val now = System.currentTimeMillis()
        val last = Prefs.getLong(keys.timestampKey, 0L)
        val changed = last <= 0L || dayOf(last) != dayOf(now)
        if (changed) {
            Prefs.putLong(keys.timestampKey, now)
            logger.debug("${source.source} day changed, last=$last")
        }
        return changed
    }

    private fun dayOf(millis: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        return calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
    }
}
