/*
 * Lazily creates one shared wrapper around the default MMKV instance. It exposes two long values
 * and a flag for reading, plus a setter for a launch count. Each accessor computes its key when it
 * is called, and reads return 0 or false when nothing is stored.
 */
package app.settings.store2

import com.tencent.mmkv.MMKV
import support.text.StringDecoder as ByteDecoder
import support.text.StringDecoder

/**
 * Storage backed by the default MMKV instance.
 *
 */
class MmkvStore private constructor() {
    /**
     * MMKV.defaultMMKV needs MMKV to be initialised before the first access to instance.
     */
    private val mmkv: MMKV = MMKV.defaultMMKV()

    var lastCheckTime: Long
        get() = mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 9), 0)
        set(time) {
            mmkv.encode(ByteDecoder.decode(byteArrayOf(), 39), time)
        }

    var savedTime: Long
        get() = mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 32), 0)
        set(time) {
            mmkv.encode(ByteDecoder.decode(byteArrayOf(), 175), time)
        }

    fun setLaunchCount(time: Long) {
        mmkv.encode(StringDecoder.decode(byteArrayOf(), 133), time)
    }

    val isPrivacyAccepted: Boolean
        get() = mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), 123), false)


    companion object {
        // The lazy delegate is synchronised, so concurrent first accesses still share one store.
        val instance: MmkvStore by lazy { MmkvStore() }
    }
}
