package app.storage.kv2

import com.tencent.mmkv.MMKV

class KvStore {

    val mmkv = MMKV.defaultMMKV()

    companion object {
        // Shared instance, created on first access.
        private val lazyInstance: Lazy<KvStore> = lazy { KvStore() }
        val instance: KvStore get() = lazyInstance.value
    }
}
