package app.base.storage

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** The app's key-value store (MMKV default instance) as Rx reads and writes, run on the io scheduler. */
object Storage {
    fun store(): Store = Store

    object Store {
        fun getInt(key: String, defaultValue: Int): Single<Int> =
            Single.fromCallable { MMKV.defaultMMKV().decodeInt(key, defaultValue) }.subscribeOn(Schedulers.io())

        fun putInt(key: String, value: Int): Completable =
            Completable.fromAction { MMKV.defaultMMKV().encode(key, value) }.subscribeOn(Schedulers.io())

        fun putLong(key: String, value: Long): Completable =
            Completable.fromAction { MMKV.defaultMMKV().encode(key, value) }.subscribeOn(Schedulers.io())
    }
}
