package com.tz.gg.zz.lock

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.startup.tasks.AppState
import app.startup.tasks.BatteryListener
import app.startup.tasks.ConfigRepository
import app.startup.tasks.SafeListener
import app.startup.tasks.StartupRunnable

/**
 * Watcher of the lock screen, made once per process for the application: listens to the screen
 * and power broadcasts and hands each to the lock-screen receivers of [ConfigRepository] while
 * the lock screen is enabled there ([LockScreenStarter] opens the screens).
 */
class LockScreenWatcher(val application: Application) {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!ConfigRepository.enabled) return
            for (listener in ConfigRepository.listeners) {
                listener.onReceive(context, intent)
            }
        }
    }

    init {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_USER_PRESENT)
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        }
        application.registerReceiver(receiver, filter)
        ConfigRepository.listeners.addIfAbsent(LockScreenStarter)
    }

    /**
     * Starts the watcher when the lock-screen start flow ([StartupRunnable]) has passed all its checks
     * and reports the start to [SafeListener].
     */
    object Starter : BatteryListener {
        override fun onStart() {
            ConfigRepository.subject.value
        }

        override fun onError(e: Throwable) {}

        override fun onStop() {}

        override fun onChargingChanged(isCharging: Boolean) {}

        override fun onComplete() {}
    }

    companion object {
        /** Run at the program's start: the start flow, whose passing start creates the watcher. */
        @JvmStatic
        fun start() {
            SafeListener.listenerGroup.listeners.add(Starter)
            StartupRunnable(AppState.instance).run()
        }
    }
}
