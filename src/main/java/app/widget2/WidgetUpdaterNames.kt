package app.widget2

import android.content.Context
import app.junk.permission.TrafficStatsUtil
import app.widget.views.WidgetUpdater

/** The widget-enabled flag under the name [WidgetReceiver] uses: [WidgetUpdater.active]. */
var WidgetUpdater.enabled: Boolean
    get() = active
    set(value) {
        active = value
    }

/** Enqueues the next widget update after [delayMillis], through [WidgetUpdater.push]. */
fun WidgetUpdater.enqueueUpdate(context: Context, delayMillis: Long) = push(context, delayMillis / 1000L)

/** The receive speed in bytes per second, [TrafficStatsUtil.currentSpeed]. */
fun TrafficStatsUtil.getCurrentSpeed(): Long = currentSpeed
