/*
 * A WorkManager job that puts a fresh speed reading into every placed WidgetReceiver widget, then
 * asks WidgetUpdater to queue the next run.
 */
package com.vellafen.wifispeed.widget.speed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.junk.permission.TrafficStatsUtil
import app.widget.views.WidgetUpdater
import app.widget.views.WidgetViews
import app.widget2.WidgetReceiver

/**
 * Refreshes every placed network-speed widget with the current receive speed, then schedules
 * the next run (while the widget is enabled).
 */
class SpeedWidgetUpdaterWork(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val ctx = applicationContext
        val widgetManager = AppWidgetManager.getInstance(ctx)
        try {
            val ids = widgetManager.getAppWidgetIds(ComponentName(ctx, WidgetReceiver::class.java))
            if (ids != null && ids.isNotEmpty()) {
                // The speed is read once per run, so all widgets show the same value.
                val speed = TrafficStatsUtil.currentSpeed
                for (id in ids) {
                    widgetManager.updateAppWidget(id, WidgetViews.buildRemoteViews(ctx, speed))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This call is outside the try, so the next run is queued even when an update throws, and
        // the job reports success either way.
        WidgetUpdater.push(ctx, 1L)
        return Result.success()
    }
}
