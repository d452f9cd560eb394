package app.storage3

import support.text.StringDecoder as StringCipher
import com.tencent.mmkv.MMKV

class MmkvStore private constructor() {
    private val mmkv: MMKV

    init {
        mmkv = MMKV.defaultMMKV()
    }

    fun saveLong(value: Long) {
        mmkv.encode(StringCipher.decode(byteArrayOf(), 124), value)
    }

    /** Saves [value] under the same key as [saveLong] (the name the guides call). */
    fun putLong(value: Long) = saveLong(value)

    companion object {
        val instance: MmkvStore by lazy {
            MmkvStore()
        }

        /** The store under the accessor the guides call. */
        @JvmName("obtain")
        fun getInstance(): MmkvStore = instance
    }
}
