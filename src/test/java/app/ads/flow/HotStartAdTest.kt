/*
 * Checks AdLifecycleWatcher's hot-start rule. When an activity resumes with an ad pending, the
 * watcher opens AdActivity only if the app stopped more than twenty seconds ago, and it clears the
 * pending flag either way. The tests set adPending and lastStopTime directly, placing the stop 25
 * s or 15 s before now.
 */
package app.ads.flow

import app.ads.lifecycle.battery.AdLifecycleWatcher
import app.main.MainActivity
import com.vellafen.api.biz.ad.AdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HotStartAdTest {

    private val watcher = AdLifecycleWatcher.watcherFactory.value

    @Test
    fun backAfterMoreThanTwentySecondsOpensTheAd() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        watcher.adPending = true
        watcher.lastStopTime = System.currentTimeMillis() - 25_000
        watcher.onActivityResumed(main)
        // nextStartedActivity is the intent the watcher started from the resumed activity.
        assertEquals(AdActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertFalse(watcher.adPending)
    }

    @Test
    fun backWithinTwentySecondsOpensNothing() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        watcher.adPending = true
        watcher.lastStopTime = System.currentTimeMillis() - 15_000
        watcher.onActivityResumed(main)
        // At 15 s no activity is started, yet the pending flag is still cleared.
        assertNull(shadowOf(main).nextStartedActivity)
        assertFalse(watcher.adPending)
    }
}
