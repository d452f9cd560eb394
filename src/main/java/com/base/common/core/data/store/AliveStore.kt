package com.base.common.core.data.store

import com.tencent.mmkv.MMKV

/** Keeps, per key, how many times the app was reported alive and when that was last done. */
object AliveStore {
    class Record(@JvmField val count: Int, @JvmField val timestamp: Long)

    private val store: MMKV get() = MMKV.defaultMMKV()

    /** The record kept under [key], null when there is none. */
    operator fun get(key: String): Record? {
        val time = store.decodeLong(key + "_time", 0L)
        if (time == 0L) return null
        return Record(store.decodeInt(key, 0), time)
    }

    /** Keeps [count] under [key], stamped with the current time. */
    fun put(key: String, count: Int) {
        store.encode(key, count)
        store.encode(key + "_time", System.currentTimeMillis())
    }
}
