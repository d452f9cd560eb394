/*
 * A background WorkManager job that reads memory usage once and redraws every placed
 * MemoryWidgetProvider widget with that value. It then calls MemoryWidgetScheduler.scheduleUpdates
 * with 5L, so each run queues the next.
 */
package com.vellafen.sceneslib.desktopTools.memory

import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import common.base.device.memory.MemoryUsageUtil
import app.widget.memory.MemoryWidgetManager
import app.widget.memory.MemoryWidgetScheduler

/**
 * Refreshes every placed memory widget, then schedules the next run.
 */
class MemoryWidgetUpdaterWork(context: Context, params: WorkerParameters) :
    Worker(context, params) {

    override fun doWork(): Result {
        val ctx = applicationContext

        val percent = MemoryUsageUtil.getMemoryUsagePercent()
        // Below API 26 the redraw is skipped, but the next run is still scheduled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val widgetManager = MemoryWidgetManager.getAppWidgetManager(ctx)
            val provider =
                ComponentName(ctx, MemoryWidgetProvider::class.java)
            // Any exception while listing or updating widgets is printed and swallowed, so
            // rescheduling still happens and the work reports success.
            try {
                val ids = widgetManager.getAppWidgetIds(provider)
                if (ids != null) {
                    for (id in ids) {
                        widgetManager.updateAppWidget(
                            id,
                            MemoryWidgetManager.buildPercentViews(
                                ctx,
                                percent
                            )
                        )
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }

        }

        // Schedule the next update run.
        MemoryWidgetScheduler.scheduleUpdates(applicationContext, 5L)

        return Result.Success()
    }
}
