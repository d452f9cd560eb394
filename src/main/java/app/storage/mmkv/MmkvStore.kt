/*
 * Gives one shared holder of the default MMKV instance, built lazily on the first getInstance call
 * and reused afterwards.
 */
package app.storage.mmkv

import com.tencent.mmkv.MMKV

class MmkvStore {

    val mmkv: MMKV = MMKV.defaultMMKV()

    companion object {
        private val instance = lazy(MmkvStoreFactory)
        fun getInstance(): MmkvStore = instance.value

        private object MmkvStoreFactory : () -> MmkvStore {
            override fun invoke(): MmkvStore {
                return MmkvStore()
            }
        }
    }
}
