package com.vellafen.sceneslib.desktopTools.memory

import android.widget.ImageView
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.scenes.lib.IconResources
import app.scenes.lib.R
import app.widget.memory.MemoryWidgetManager
import app.widget.memory.MemoryWidgetScheduler
import java.util.concurrent.Executors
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
        resetWorkManager()
        // WorkManager as the manifest's start-up provider makes it (not run under Robolectric).
        WorkManager.initialize(
            app,
            Configuration.Builder()
                .setExecutor(Executors.newSingleThreadExecutor())
                .setTaskExecutor(Executors.newSingleThreadExecutor())
                .build()
        )
        workManager = WorkManager.getInstance(app)
    }

    @After
    fun tearDown() {
        MemoryWidgetScheduler.updatesEnabled = false
        resetWorkManager()
    }

    private fun resetWorkManager() {
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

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

    // Read off the main thread, as Room requires.
    private fun delayOf(info: WorkInfo): Long = Executors.newSingleThreadExecutor().submit<Long> {
        WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(info.id.toString())?.initialDelay ?: 0L
    }.get()

    @Test
    fun whileAWidgetIsPlacedItsUpdateIsQueuedAgainFiveSecondsAfterEachRun() {
        // Placing the first widget queues its update at once.
        MemoryWidgetProvider().onEnabled(app)
        val tag = MemoryWidgetUpdaterWork::class.java.name
        val deadline = System.currentTimeMillis() + 10_000
        while (workManager.getWorkInfosByTag(tag).get().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(1, workManager.getWorkInfosByTag(tag).get().size)

        // The worker's closing step: the next run replaces the queued one, 5 s later.
        MemoryWidgetScheduler.scheduleUpdates(app, 5L)
        val next = pending().single()
        assertEquals(5_000L, delayOf(next))

        // Once the last widget is removed, a run queues no next one.
        MemoryWidgetProvider().onDisabled(app)
        workManager.cancelAllWorkByTag(tag).result.get()
        MemoryWidgetScheduler.scheduleUpdates(app, 5L)
        Thread.sleep(300)
        assertEquals(0, workManager.getWorkInfosByTag(tag).get().count { it.state == WorkInfo.State.ENQUEUED })
    }

    @Test
    fun theWidgetShowsThePercentAndTheRingStepItFallsIn() {
        fun ring(percent: Long): Int {
            val view = MemoryWidgetManager.buildPercentViews(app, percent)!!.apply(app, null)
            assertEquals(percent.toString(), view.findViewById<TextView>(R.id.percent).text.toString())
            return shadowOf(view.findViewById<ImageView>(R.id.percent_icon).drawable).createdFromResId
        }
        assertEquals(IconResources.scenes_cir_1, ring(0))
        assertEquals(IconResources.scenes_cir_2, ring(1))
        assertEquals(IconResources.scenes_cir_2, ring(9))
        assertEquals(IconResources.scenes_cir_3, ring(10))
        assertEquals(IconResources.scenes_cir_6, ring(45))
        assertEquals(IconResources.scenes_cir_11, ring(99))
        assertEquals(IconResources.scenes_cir_12, ring(100))
    }
}
