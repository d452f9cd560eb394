/*
 * Tests the scheduling around the memory widget and the views it builds. Enabling the provider
 * queues MemoryWidgetUpdaterWork, tagged with its class name.
 * MemoryWidgetScheduler.scheduleUpdates then leaves one enqueued run 5 s later, and after
 * onDisabled a call queues nothing. MemoryWidgetManager.buildPercentViews sets the percent text
 * and picks a ring icon by range. tearDown clears updatesEnabled and resets the WorkManager, so
 * nothing leaks between tests.
 */
package com.vellafen.sceneslib.desktopTools.memory

import android.widget.ImageView
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.work.scheduler.TestWorkManagers
import app.scenes.lib.IconResources
import app.scenes.lib.R
import app.widget.memory.MemoryWidgetManager
import app.widget.memory.MemoryWidgetScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The provider's update and the worker's run read the memory through ProcessUtils.getActivityManager, whose service
// name is hidden (getSystemService gives null there), so they throw; what runs around them is tested here.
@RunWith(RobolectricTestRunner::class)
class MemoryWidgetTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var workManager: WorkManager

    @Before
    fun setUp() {
        // Each test gets a fresh WorkManager before the provider enqueues anything.
        workManager = TestWorkManagers.start(app)
    }

    @After
    fun tearDown() {
        // updatesEnabled is static, so it is set back to false after each test, whatever the test
        // left it at.
        MemoryWidgetScheduler.updatesEnabled = false
        TestWorkManagers.reset()
    }

    /**
     * Polls every 50 ms, for up to 10 s, for work with this tag in the ENQUEUED state. The filter
     * returns only those entries, because finished or cancelled work still appears when listed by
     * tag.
     */
    private fun pending(): List<WorkInfo> {
        val tag = MemoryWidgetUpdaterWork::class.java.name
        val deadline = System.currentTimeMillis() + 10_000
        var list = workManager.getWorkInfosByTag(tag).get()
        while (list.none { it.state == WorkInfo.State.ENQUEUED } && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            list = workManager.getWorkInfosByTag(tag).get()
        }
        return list.filter { it.state == WorkInfo.State.ENQUEUED }
    }

    @Test
    fun whileAWidgetIsPlacedItsUpdateIsQueuedAgainFiveSecondsAfterEachRun() {
        // Placing the first widget queues its update at once.
        MemoryWidgetProvider().onEnabled(app)
        val tag = MemoryWidgetUpdaterWork::class.java.name
        val deadline = System.currentTimeMillis() + 10_000
        // WorkManager enqueues in the background, so this waits for the entry before expecting
        // exactly one.
        while (workManager.getWorkInfosByTag(tag).get().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(1, workManager.getWorkInfosByTag(tag).get().size)

        // The worker's closing step: the next run replaces the queued one, 5 s later.
        MemoryWidgetScheduler.scheduleUpdates(app, 5L)
        // single() requires exactly one enqueued entry after the call, and a delay of 5L reads
        // back as 5000 ms.
        val next = pending().single()
        assertEquals(5_000L, TestWorkManagers.delayOf(app, next))

        // Once the last widget is removed, a run queues no next one.
        MemoryWidgetProvider().onDisabled(app)
        // Waiting on result.get() takes the old run out of the ENQUEUED state before
        // scheduleUpdates runs again. The 300 ms sleep gives any enqueue time to land before the
        // count.
        workManager.cancelAllWorkByTag(tag).result.get()
        MemoryWidgetScheduler.scheduleUpdates(app, 5L)
        Thread.sleep(300)
        assertEquals(0, workManager.getWorkInfosByTag(tag).get().count { it.state == WorkInfo.State.ENQUEUED })
    }

    @Test
    fun theWidgetShowsThePercentAndTheRingStepItFallsIn() {
        // Inflates the RemoteViews for a percent, checks that the text is the number itself, and
        // returns the ring icon's resource id.
        fun ring(percent: Long): Int {
            val view = MemoryWidgetManager.buildPercentViews(app, percent)!!.apply(app, null)
            assertEquals(percent.toString(), view.findViewById<TextView>(R.id.percent).text.toString())
            return shadowOf(view.findViewById<ImageView>(R.id.percent_icon).drawable).createdFromResId
        }
        // Among the points checked, 0 alone gives ring 1 and 100 alone gives ring 12. Both 1 and 9
        // give ring 2, and 10 starts ring 3.
        assertEquals(IconResources.scenes_cir_1, ring(0))
        assertEquals(IconResources.scenes_cir_2, ring(1))
        assertEquals(IconResources.scenes_cir_2, ring(9))
        assertEquals(IconResources.scenes_cir_3, ring(10))
        assertEquals(IconResources.scenes_cir_6, ring(45))
        assertEquals(IconResources.scenes_cir_11, ring(99))
        assertEquals(IconResources.scenes_cir_12, ring(100))
    }
}
