package app.data.stats.store.count.api.service

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** Reads the counters the app keeps by key in its key-value store. */
class CountServices private constructor() {
    private val store: MMKV get() = MMKV.defaultMMKV()

    /** The count kept under [key], 0 when none. */
    fun getCount(key: String): Single<Int> =
        Single.fromCallable { store.decodeInt(key, 0) }.subscribeOn(Schedulers.io())

    /** The running total kept under [key], [defaultValue] when none. */
    fun getTotal(key: String, defaultValue: Long): Single<Long> =
        Single.fromCallable { store.decodeLong(key, defaultValue) }.subscribeOn(Schedulers.io())

    companion object {
        private val instance by lazy { CountServices() }

        fun get(): CountServices = instance
    }
}
