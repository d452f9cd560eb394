/*
 * Calls LockScreenStarter.onReceive with broadcasts directly and reads the next activity
 * Robolectric records as started. Screen-off opens LockScreenActivity, with the page class name in
 * EXTRA_PAGE. That page is GuideFragment while the sticky battery status is charging or full, and
 * LockScreenDialogFragment otherwise. A charger plug-in opens the charging page only while the
 * screen is not interactive. A close time one hour back in LockSettings blocks any start, while 25
 * hours back does not. Other broadcasts start nothing.
 */
package com.tz.gg.zz.lock

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.PowerManager
import app.lockscreen.LockScreenActivity
import app.lockscreen.dialog.GuideFragment
import app.lockscreen.dialog.LockScreenDialogFragment
import app.settings.LockSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LockScreenStarterTest {

    private val app = RuntimeEnvironment.getApplication()

    // The watcher hands its broadcasts on through ConfigRepository, whose class init decodes a hidden string
    // and throws: the starter is handed the broadcasts here as the watcher would.
    @Before
    fun setUp() {
        // Timestamp 0 puts the last close far in the past, so the one-day pause is not in effect.
        // The loop empties activities started earlier, so each send sees only its own start.
        LockSettings.getInstance().setTimestamp(0L)
        while (shadowOf(app).nextStartedActivity != null) {
        }
    }

    /**
     * Returns the activity started by this broadcast alone, or null if none. This holds only
     * because setUp drained the queue.
     */
    private fun send(action: String): Intent? {
        LockScreenStarter.onReceive(app, Intent(action))
        return shadowOf(app).nextStartedActivity
    }

    private fun screenOff() = send(Intent.ACTION_SCREEN_OFF)

    /**
     * The status goes out as the sticky battery broadcast, so each call sets the status seen by
     * every later screen-off in the test.
     */
    private fun battery(status: Int) {
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, status))
    }

    /**
     * Sets what PowerManager.isInteractive reports, which decides whether a charger plug-in opens
     * the charging page.
     */
    private fun screenOn(on: Boolean) {
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIsInteractive(on)
    }

    @Test
    fun screenOffOpensTheNewsLockScreenOverTheKeyGuard() {
        val started = screenOff()!!
        assertEquals(LockScreenActivity::class.java.name, started.component!!.className)
        assertEquals(LockScreenDialogFragment::class.java.name, started.getStringExtra(LockScreenActivity.EXTRA_PAGE))
    }

    @Test
    fun onChargeTheChargingScreenOpensWhenTheScreenGoesOffOrTheChargerIsPluggedInWhileItIsOff() {
        battery(BatteryManager.BATTERY_STATUS_CHARGING)
        assertEquals(GuideFragment::class.java.name, screenOff()!!.getStringExtra(LockScreenActivity.EXTRA_PAGE))
        battery(BatteryManager.BATTERY_STATUS_FULL)
        assertEquals(GuideFragment::class.java.name, screenOff()!!.getStringExtra(LockScreenActivity.EXTRA_PAGE))
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING)
        assertEquals(LockScreenDialogFragment::class.java.name, screenOff()!!.getStringExtra(LockScreenActivity.EXTRA_PAGE))

        // Screen not interactive and charger plugged in gives the guide page; the same broadcast
        // with the screen on gives nothing.
        screenOn(false)
        val plugged = send(Intent.ACTION_POWER_CONNECTED)!!
        assertEquals(LockScreenActivity::class.java.name, plugged.component!!.className)
        assertEquals(GuideFragment::class.java.name, plugged.getStringExtra(LockScreenActivity.EXTRA_PAGE))
        screenOn(true)
        assertNull(send(Intent.ACTION_POWER_CONNECTED))
    }

    @Test
    fun theScreenStaysAwayForADayAfterTheUserTurnedItOff() {
        // The close time "turn off" records (ConfigRepository.saveTimestamp).
        LockSettings.getInstance().setTimestamp(System.currentTimeMillis() - 60 * 60 * 1000L)
        // One hour after the recorded close a screen-off opens nothing; 25 hours after, it opens
        // the lock screen again.
        assertNull(screenOff())
        LockSettings.getInstance().setTimestamp(System.currentTimeMillis() - 25 * 60 * 60 * 1000L)
        assertEquals(LockScreenActivity::class.java.name, screenOff()!!.component!!.className)
    }

    @Test
    fun otherBroadcastsOpenNothing() {
        // Even with the screen not interactive, none of these three broadcasts starts an activity.
        screenOn(false)
        assertNull(send(Intent.ACTION_SCREEN_ON))
        assertNull(send(Intent.ACTION_USER_PRESENT))
        assertNull(send(Intent.ACTION_POWER_DISCONNECTED))
    }
}
