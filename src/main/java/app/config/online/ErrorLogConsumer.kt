/*
 * Takes a loaded config, logs one section of it in debug builds, then sends it as a tracked event
 * whose success result goes to a shared callback.
 */
package app.config.online

import app.console.report.BuildFlags
import app.stats.track.api.EventTracker
import io.reactivex.rxjava3.kotlin.subscribeBy

object ErrorLogConsumer : io.reactivex.rxjava3.functions.Consumer<Any?> {
    override fun accept(data: Any?) {
        // The cast is non-null, so a null item throws here.
        val cfg = data as OnlineConfigData
        if (BuildFlags.instance.isDebug()) {
            RemoteConfigCache.instance.debugLog.debug(cfg.sectionA.toString())
        }
        val tracker = EventTracker.getInstance()
        val eventName = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 79)
        tracker.trackEvent(eventName, cfg).subscribeBy(onSuccess = TrackResultCallback.instance)
    }
}
