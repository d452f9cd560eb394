/*
 * Wraps the default MMKV instance in a singleton that is created lazily on the first getInstance
 * call.
 */
package app.settings.store

import com.tencent.mmkv.MMKV

class SettingsStore private constructor() {
    @JvmField
    val store: MMKV = MMKV.defaultMMKV()

    companion object {
        // 单例实例（懒加载）
        @JvmField
        val instanceHolder = lazy {
            SettingsStore()
        }
        fun getInstance(): SettingsStore {
            return instanceHolder.value
        }
    }
}
