package app.common.storage

import com.tencent.mmkv.MMKV
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/** The app's key-value store (MMKV default instance) as RxJava 2 writes, run on the io scheduler. */
class Storage private constructor() {

    fun set(key: String, value: Long): Completable =
        Completable.fromAction { MMKV.defaultMMKV().encode(key, value) }.subscribeOn(Schedulers.io())

    companion object {
        private val store = Storage()

        @JvmStatic
        fun instance(): Storage = store
    }
}
