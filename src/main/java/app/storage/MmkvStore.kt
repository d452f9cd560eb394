/*
 * Keeps a single integer in the default MMKV store under a key rebuilt from bytes on every call.
 * Reads and writes share that key, and a missing entry reads as 0.
 */
package app.storage

import com.tencent.mmkv.MMKV

class MmkvStore {
    /**
     * MMKV must be initialized before the first instance is built, because defaultMMKV is called
     * here.
     */
    private val kv: MMKV = MMKV.defaultMMKV()

    fun readInt(): Int {
        // Each byte is XOR-chained with its predecessor, the first one with a fixed key
        val bytes = byteArrayOf()
        for (i in 8 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 253).toByte()
        return kv.decodeInt(String(bytes, Charsets.UTF_8), 0)
    }

    fun writeInt(value: Int) {
        val bytes = byteArrayOf()
        for (i in 8 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 253).toByte()
        kv.encode(String(bytes, Charsets.UTF_8), value)
    }

    companion object {
        /**
         * The instance is created on first access, and Kotlin's lazy synchronizes that creation by
         * default.
         */
        private val lazyInstance = lazy { MmkvStore() }
        val instance: MmkvStore get() = lazyInstance.value
    }
}
