package ads.data.local.store.db.stamp

import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap

/** A stored stamp: the time of a step kept under its [key], and a counter value. */
data class Stamp(val key: String, val timestamp: Long, val value: Int = 0)

/** The stamps of the ad steps by key; the config loader reads them with [StampDao.findByKey]. */
class StampDatabase private constructor() {

    private val dao = StampDao()

    fun stampDao(): StampDao = dao

    class StampDao {
        private val stamps = ConcurrentHashMap<String, Stamp>()

        /** The stamp under [key]; an empty one (time 0) when none is stored. */
        fun findByKey(key: String): Single<Stamp> = Single.fromCallable { stamps[key] ?: Stamp(key, 0L) }

        /** Stores [stamp] under its key. */
        fun insert(stamp: Stamp): Completable = Completable.fromAction { stamps[stamp.key] = stamp }

        /** Stores [value] under [key], keeping the stamp's time. */
        fun putInt(key: String, value: Int): Completable = Completable.fromAction {
            stamps[key] = (stamps[key] ?: Stamp(key, 0L)).copy(value = value)
        }

        /** The value under [key], or [default] when none is stored. */
        fun getInt(key: String, default: Int): Single<Int> = Single.fromCallable { stamps[key]?.value ?: default }
    }

    companion object {
        @JvmStatic
        val instance: StampDatabase by lazy { StampDatabase() }
    }
}
