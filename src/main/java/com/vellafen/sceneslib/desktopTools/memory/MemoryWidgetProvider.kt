/*
 * Keeps home-screen widgets showing the current memory-usage percentage. When the first widget is
 * placed, the provider sets the shared MemoryWidgetScheduler.updatesEnabled flag and schedules
 * updates with 0L. When the last widget is removed, it clears that flag. onUpdate redraws each
 * given widget id using MemoryWidgetManager.buildPercentViews, and every callback logs an event
 * through EventLogger.
 */
package com.vellafen.sceneslib.desktopTools.memory

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import common.base.device.memory.MemoryUsageUtil
import app.context.getApplicationContext2
import app.device2.EventLogger
import app.widget.memory.MemoryWidgetManager
import app.widget.memory.MemoryWidgetScheduler
import support.text.StringDecoder as ByteDecoder
import app.console.report.EventDispatcher
import support.text.StringDecoder

class MemoryWidgetProvider : AppWidgetProvider() {

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)

        EventLogger.log(ByteDecoder.decode(byteArrayOf(), 4), ByteDecoder.decode(byteArrayOf(), 161))
        EventDispatcher.onNavigate(ByteDecoder.decode(byteArrayOf(), 82))

        MemoryWidgetScheduler.updatesEnabled = true

        // A null context falls back to getApplicationContext2(), so scheduling still happens.
        MemoryWidgetScheduler.scheduleUpdates(context ?: getApplicationContext2(), 0L)
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)

        EventLogger.log(StringDecoder.decode(byteArrayOf(), 55), ByteDecoder.decode(byteArrayOf(), 16))
        MemoryWidgetScheduler.updatesEnabled = false
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        EventLogger.log(StringDecoder.decode(byteArrayOf(), 26), StringDecoder.decode(byteArrayOf(), 179))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super.onReceive dispatches the broadcast to onEnabled, onUpdate, onDeleted or
        // onDisabled, so this log runs after that callback has finished.
        super.onReceive(context, intent)
        EventLogger.log(StringDecoder.decode(byteArrayOf(), 161), ByteDecoder.decode(byteArrayOf(), 71))
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        EventLogger.log(StringDecoder.decode(byteArrayOf(), 0), ByteDecoder.decode(byteArrayOf(), 232))
        val manager = appWidgetManager
        val ids = appWidgetIds

        // Without both a manager and ids there is nothing to redraw, so the update stops here.
        if (manager == null || ids == null) return
        // Memory usage is read again for each widget id, so two widgets may show readings taken
        // moments apart.
        for (appWidgetId in ids) {
            manager.updateAppWidget(
                appWidgetId,
                MemoryWidgetManager.buildPercentViews(
                    context ?: getApplicationContext2(),
                    MemoryUsageUtil.getMemoryUsagePercent()
                )
            )
        }
    }

}
