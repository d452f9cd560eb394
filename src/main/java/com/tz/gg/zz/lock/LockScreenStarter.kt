package com.tz.gg.zz.lock

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.PowerManager
import app.lockscreen.LockScreenActivity
import app.lockscreen.dialog.GuideFragment
import app.lockscreen.dialog.LockScreenDialogFragment
import app.settings.LockSettings
import app.startup.tasks.ConfigRepository

/**
 * The lock-screen receiver the watcher hands its broadcasts to; it opens a screen in [LockScreenActivity]:
 * the charging screen when the screen goes off on charge or the charger is plugged in while it is off,
 * the news lock screen when the screen goes off otherwise. None opens within a day of the user turning
 * the lock screen off (the close time in [LockSettings]; 0 when cleared).
 */
object LockScreenStarter : ConfigRepository.ActionReceiver {
    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    override fun onReceive(context: Context, intent: Intent) {
        val closed = LockSettings.getInstance().getTimestamp()
        if (closed != 0L && System.currentTimeMillis() - closed < DAY_MILLIS) return
        val page = when (intent.action) {
            Intent.ACTION_SCREEN_OFF ->
                if (isCharging(context)) GuideFragment::class.java else LockScreenDialogFragment::class.java
            Intent.ACTION_POWER_CONNECTED ->
                if ((context.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive) return
                else GuideFragment::class.java
            else -> return
        }
        context.startActivity(
            Intent(context, LockScreenActivity::class.java)
                .putExtra(LockScreenActivity.EXTRA_PAGE, page.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }

    /** Whether the last battery broadcast reports charging or full. */
    private fun isCharging(context: Context): Boolean {
        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return false
        val status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
    }
}
