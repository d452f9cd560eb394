package app.settings

import com.tencent.mmkv.MMKV

/**
 * Settings of the lock screen kept in the default MMKV: the switch the start flow reads and the
 * time the screen was last closed (0 when cleared), after which the screen stays away for a day.
 */
class LockSettings private constructor() {
    private val mmkv: MMKV = MMKV.defaultMMKV()

    fun isEnabled(): Boolean = mmkv.decodeBool(KEY_ENABLED, false)

    fun getTimestamp(): Long = mmkv.decodeLong(KEY_TIMESTAMP, 0L)

    fun setTimestamp(timestamp: Long) {
        mmkv.encode(KEY_TIMESTAMP, timestamp)
    }

    companion object {
        private const val KEY_ENABLED = "lock_enabled"
        private const val KEY_TIMESTAMP = "lock_closed_time"

        private val holder: LockSettings by lazy { LockSettings() }

        @JvmStatic
        fun getInstance(): LockSettings = holder
    }
}
