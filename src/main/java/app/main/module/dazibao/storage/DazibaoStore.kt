/*
 * One lazily created instance opens the MMKV store named dazibao, which every caller shares.
 */
package app.main.module.dazibao.storage

import com.tencent.mmkv.MMKV

/** Key-value store of the reading module's settings. */
class DazibaoStore private constructor() {

    val mmkv: MMKV = MMKV.mmkvWithID("dazibao")

    companion object {
        // Kotlin's default lazy is synchronized, so concurrent callers get the same single
        // instance.
        private val instanceLazy = lazy { DazibaoStore() }

        @JvmStatic
        fun getInstance(): DazibaoStore = instanceLazy.value
    }
}
