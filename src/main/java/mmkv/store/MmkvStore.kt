/*
 * Single shared holder of MMKV's default instance, reached through InstanceHolder.instance, which
 * reads the holder built by ArrayViews.createLazy.
 */
package mmkv.store

import com.tencent.mmkv.MMKV
import common.kit.util.array.ArrayViews

/**
 * 本地 KV 存储封装（MMKV）
 */
class MmkvStore private constructor() {

    /**
     * The private constructor means only the companion creates this.
     */
    val mmkv: MMKV = MMKV.defaultMMKV()

    companion object InstanceHolder {

        private val instanceLazy = ArrayViews.createLazy {
            MmkvStore()
        }

        val instance: MmkvStore
            get() = instanceLazy.value
    }
}
