package com.tz.gg.appproxy

import app.console.report.AppProxy
import app.console.report.EventDispatcher

/** The app's identity as the app proxy reports it to the statistics while the app is alive (see SdkMMCWork). */
class AppInfo {

    /** Reports that the app is alive, with its id, channel and launch count. */
    fun report() {
        EventDispatcher.dispatchEvent(
            EVENT_ALIVE,
            mapOf(
                "app_id" to AppProxy.appId,
                "channel" to AppProxy.channel,
                "count" to AppProxy.getCount().toString()
            )
        )
    }

    companion object {
        const val EVENT_ALIVE = "app_alive"
    }
}
