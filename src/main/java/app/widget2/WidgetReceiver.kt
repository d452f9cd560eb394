/*
 * Receives home-screen widget broadcasts and logs each one through EventLogger. Enabling sets the
 * shared WidgetUpdater.enabled flag and queues an immediate update, and disabling clears it. Each
 * update renders the current traffic speed into fresh remote views for every widget id.
 */
package app.widget2

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import app.console.report.EventDispatcher
import app.core.common.context.getApplicationContext2
import app.device2.EventLogger
import app.junk.permission.TrafficStatsUtil
import app.widget.views.WidgetUpdater
import app.widget.views.WidgetViews
import support.text.StringDecoder as ByteStringDecoder
import support.text.StringDecoder

/**
 * App widget lifecycle entry point.
 *
 * Each callback is logged. The widget-enabled flag is kept in [WidgetUpdater].
 * [onUpdate] builds fresh remote views for every widget id.
 */
class WidgetReceiver : AppWidgetProvider() {

    /**
     * The context may be null, so the application context is used instead. The zero delay gives a
     * newly placed widget content right away.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        EventLogger.log(ByteStringDecoder.decode(byteArrayOf(), 82), StringDecoder.decode(byteArrayOf(), 255))
        EventDispatcher.onNavigate(ByteStringDecoder.decode(byteArrayOf(), 84))
        WidgetUpdater.enabled = true
        WidgetUpdater.enqueueUpdate(context ?: getApplicationContext2(), delayMillis = 0L)
    }

    /**
     * Only the flag is cleared here; no queued update is cancelled.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        EventLogger.log(StringDecoder.decode(byteArrayOf(), 103), ByteStringDecoder.decode(byteArrayOf(), 225))
        WidgetUpdater.enabled = false
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        EventLogger.log(StringDecoder.decode(byteArrayOf(), 195), ByteStringDecoder.decode(byteArrayOf(), 21))
    }

    /**
     * super.onReceive hands each broadcast to the matching callback, so that callback logs first
     * and this line logs afterward.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        EventLogger.log(StringDecoder.decode(byteArrayOf(), 217), ByteStringDecoder.decode(byteArrayOf(), 152))
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        EventLogger.log(ByteStringDecoder.decode(byteArrayOf(), 156), ByteStringDecoder.decode(byteArrayOf(), 30))
        // A null manager or id array skips rendering, but the log call above still runs.
        if (appWidgetManager == null || appWidgetIds == null) return
        // The speed is read again for each id, so several widgets can show slightly different
        // values.
        for (widgetId in appWidgetIds) {
            appWidgetManager.updateAppWidget(
                widgetId,
                WidgetViews.buildRemoteViews(
                    context ?: getApplicationContext2(),
                    TrafficStatsUtil.getCurrentSpeed()
                )
            )
        }
    }

    companion object {
        /**
         * Runs once when the class is loaded, and the decoded result is not kept.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 216)
        }
    }
}
