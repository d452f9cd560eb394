package com.tz.gg.kits.kl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/**
 * Listens for the system closing its dialogs (home key, recents) and calls [callback] when the reason the
 * system gives equals [key].
 */
class KHReceiver(private val key: String, private val callback: Callback) : BroadcastReceiver() {

    interface Callback {
        fun onReceived(key: String)
    }

    private var registered = false

    fun register(context: Context) {
        if (registered) return
        registered = true
        ContextCompat.registerReceiver(
            context, this, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS), ContextCompat.RECEIVER_EXPORTED
        )
    }

    fun unregister(context: Context) {
        if (!registered) return
        registered = false
        context.unregisterReceiver(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_CLOSE_SYSTEM_DIALOGS) return
        val reason = intent.getStringExtra(EXTRA_REASON) ?: return
        if (reason == key) callback.onReceived(reason)
    }

    private companion object {
        /** The extra in which the system names why it closes its dialogs. */
        const val EXTRA_REASON = "reason"
    }
}
