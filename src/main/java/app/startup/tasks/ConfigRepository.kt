/*
 * Keeps the lock-screen startup state in one object: a storage key, a lazily built
 * LockScreenWatcher, a listener list, and the enabled and refresh flags. getTask hands back
 * observeEnabled. That getter reads the cached remote config when it is called and emits true only
 * if the cachedIndex values of its tab rules add up to more than zero. A missing config turns into
 * an error instead. saveTimestamp writes a time, or zero, into LockSettings.
 */
package app.startup.tasks

import android.content.Context
import android.content.Intent
import app.base.di.AppComponents
import app.config.online.RemoteConfigCache
import app.startup.config.model.OnlineConfig
import com.tz.gg.zz.lock.LockScreenWatcher
import java.util.concurrent.CopyOnWriteArrayList

object ConfigRepository {

    /**
     * Set once in the init block. lookupStep uses it as the storage key for its counter.
     */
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
    fun getTask(): io.reactivex.rxjava3.core.Single<Boolean> = observeEnabled

    /**
     * Built on first access from the application that AppComponents provides, so baseAppComponent
     * must be ready by then. Later accesses reuse the same watcher.
     */
    @JvmField
    val subject: Lazy<LockScreenWatcher> = lazy {
        val application = AppComponents.baseAppComponent.application()
        LockScreenWatcher(application)
    }

    /**
     * A copy-on-write list, so receivers can be added or removed while another thread iterates
     * over it.
     */
    @JvmField
    val listeners = CopyOnWriteArrayList<ActionReceiver>()

    /**
     * Each access gives a new Single that always emits false.
     */
    val observeDisabled: io.reactivex.rxjava3.core.Single<Boolean>
        get() {
            val subject = io.reactivex.rxjava3.core.Single.just(false)

            return subject
        }

    fun saveTimestamp(value: Boolean) {
        // true stores 0 and false stores the current epoch millis. For example, calling
        // saveTimestamp(false) at 1,000,000 ms stores 1,000,000.
        val timestamp = if (value) 0L else System.currentTimeMillis()
        app.settings.LockSettings.getInstance().setTimestamp(timestamp)
    }

    val observeEnabled: io.reactivex.rxjava3.core.Single<Boolean>
        get() {
            // The config is read when the getter runs, not when the result is subscribed. A config
            // that arrives later needs a fresh call to observeEnabled.
            val onlineConfig = RemoteConfigCache.instance.state
            val config = onlineConfig?.config()

            // Both a null state and a null config lead here, so subscribers get onError with a
            // NullPointerException rather than false.
            val source: io.reactivex.rxjava3.core.Observable<OnlineConfig> = if (config == null) {
                val bytes = byteArrayOf()
                for (i in 22 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (184.toByte().toInt() xor bytes[0].toInt()).toByte()

                val message = String(bytes, Charsets.UTF_8)
                val error = NullPointerException(message)
                val errorSupplier = io.reactivex.rxjava3.internal.functions.Functions.justSupplier(error)
                io.reactivex.rxjava3.internal.operators.observable.ObservableError(errorSupplier)
            } else {
                io.reactivex.rxjava3.internal.operators.observable.ObservableJust(config)
            }

            return source.firstOrError()
                .map { loaded ->
                    val tabRules = loaded.tabRules
                    // Tab rules with cachedIndex 0 and 2 sum to 2, which gives true. A null or
                    // empty list sums to 0, which gives false.
                    var count = 0
                    for (tabRule in tabRules ?: emptyList<OnlineConfig.TabRule>()) {
                        count += tabRule.cachedIndex
                    }
                    count > 0
                }
        }

    /**
     * Has the same shape as a broadcast callback. Instances are kept in listeners.
     */
    interface ActionReceiver {
        fun onReceive(context: Context, intent: Intent)
    }
}
