package app.startup.tasks

import android.content.Context
import android.content.Intent
import app.base.di.AppComponents
import app.config.online.RemoteConfigCache
import app.startup.config.model.OnlineConfig
import com.tz.gg.zz.lock.LockScreenWatcher
import java.util.concurrent.CopyOnWriteArrayList

object ConfigRepository {

    @JvmField
    val cacheKey: String

    init {
        val unusedBytes = byteArrayOf()
        for (i in unusedBytes.size - 1 downTo 1) {
            unusedBytes[i] = (unusedBytes[i].toInt() xor unusedBytes[i - 1].toInt()).toByte()
        }
        unusedBytes[0] = (131.toByte().toInt() xor unusedBytes[0].toInt()).toByte()
        String(unusedBytes, Charsets.UTF_8)

        val keyBytes = byteArrayOf()
        for (i in keyBytes.size - 1 downTo 1) {
            keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
        }
        keyBytes[0] = (213.toByte().toInt() xor keyBytes[0].toInt()).toByte()
        cacheKey = String(keyBytes, Charsets.UTF_8)
    }

    @JvmField
    val instance: ConfigRepository = this

    @JvmField
    var enabled: Boolean = true

    /** Set when the screen was last closed a day or more ago. */
    var needsRefresh: Boolean = false

    /** The content check of the start flow: whether the online config gives the screen content. */
    fun getTask(): ooOOooO0.o0OOOoo.o0OOOoo.ooOoooO0.oOOO000O_2<Boolean> = observeEnabled

    @JvmField
    val subject: Lazy<LockScreenWatcher> = lazy {
        val application = AppComponents.baseAppComponent.application()
        LockScreenWatcher(application)
    }

    @JvmField
    val listeners = CopyOnWriteArrayList<ActionReceiver>()

    val observeDisabled: ooOOooO0.o0OOOoo.o0OOOoo.ooOoooO0.oOOO000O_2<Boolean>
        get() {
            val subject = ooOOooO0.o0OOOoo.o0OOOoo.ooOoooO0.oOOO000O_2.just(false)

            return subject
        }

    fun saveTimestamp(value: Boolean) {
        val timestamp = if (value) 0L else System.currentTimeMillis()
        app.settings.LockSettings.getInstance().setTimestamp(timestamp)
    }

    val observeEnabled: ooOOooO0.o0OOOoo.o0OOOoo.ooOoooO0.oOOO000O_2<Boolean>
        get() {
            val onlineConfig = RemoteConfigCache.instance.state
            val config = onlineConfig?.config()

            val source: ooOOooO0.o0OOOoo.o0OOOoo.ooOoooO0.oooO0OOo_2<OnlineConfig> = if (config == null) {
                val bytes = byteArrayOf()
                for (i in 22 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (184.toByte().toInt() xor bytes[0].toInt()).toByte()

                val message = String(bytes, Charsets.UTF_8)
                val error = NullPointerException(message)
                val errorSupplier = ooOOooO0.o0OOOoo.o0OOOoo.o0oO0O00.ooOoooO0.o0OOOoo.justSupplier(error)
                ooOOooO0.o0OOOoo.o0OOOoo.o0oO0O00.o0oO0O00.oO00OOo0.oo00OOOO(errorSupplier)
            } else {
                ooOOooO0.o0OOOoo.o0OOOoo.o0oO0O00.o0oO0O00.oO00OOo0.o0OOooo0_2(config)
            }

            return source.firstOrError()
                .map { loaded ->
                    val tabRules = loaded.tabRules
                    var count = 0
                    for (tabRule in tabRules ?: emptyList<OnlineConfig.TabRule>()) {
                        count += tabRule.cachedIndex
                    }
                    count > 0
                }
        }

    interface ActionReceiver {
        fun onReceive(context: Context, intent: Intent)
    }
}
