/*
 * Turns a ReceiverPayload callback into a status update: each call writes payload.value into the
 * watcher's status through setValue.
 */
package app.startup.tasks

import app.news.receiver.NewsReceiver.ReceiverPayload
import com.tz.gg.zz.lock.BatteryStatusWatcher

class BatteryEventForwarder(
    private val listener: BatteryStatusWatcher
) : (ReceiverPayload) -> Unit {
    override fun invoke(payload: ReceiverPayload) {
            val nowCharging = payload.value
            listener.status.setValue(nowCharging)
        return Unit
    }
}
