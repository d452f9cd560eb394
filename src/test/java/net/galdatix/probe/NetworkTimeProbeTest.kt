/*
 * Robolectric test that starts the test WorkManager, registers an always-true validator under
 * "clock", then polls the single OnlineTimeWork job until it has finished or been queued again
 * after a run, and expects exactly one failed attempt that leaves the job ENQUEUED and the
 * validator still registered.
 */
package net.galdatix.probe

import androidx.work.WorkInfo
import app.work.scheduler.TestWorkManagers
import com.tz.gg.appproxy.online.OnlineTimeWork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NetworkTimeProbeTest {

    @After
    fun tearDown() {
        // Registry listeners and the test WorkManager are shared static state, so both are reset
        // to keep one test's entries out of the next.
        ProbeRegistry.listeners.clear()
        TestWorkManagers.reset()
    }

    // No time server is listed here, so reading the network time fails: the check is tried again, its validator kept.
    @Test
    fun aFailedTimeCheckKeepsItsValidatorAndRunsAgain() {
        val workManager = TestWorkManagers.start(RuntimeEnvironment.getApplication())
        ProbeRegistry.registerValidator("clock") { true }

        var info: WorkInfo? = null
        // The loop gives up after 20 s; if neither state is reached, the asserts below fail or
        // info!! throws.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            info = workManager.getWorkInfosByTag(OnlineTimeWork::class.java.name).get().singleOrNull()
            // A fresh job is ENQUEUED with runAttemptCount 0, so ENQUEUED only counts as done once
            // an attempt has run, meaning a retry was scheduled.
            if (info != null && (info.state.isFinished || info.state == WorkInfo.State.ENQUEUED && info.runAttemptCount > 0)) break
            Thread.sleep(20)
            // Runs main-looper work posted by the worker between polls.
            ShadowLooper.idleMainLooper()
        }
        assertEquals(WorkInfo.State.ENQUEUED, info!!.state)
        assertEquals(1, info.runAttemptCount)
        assertTrue(ProbeRegistry.listeners.containsKey("clock"))
    }
}
