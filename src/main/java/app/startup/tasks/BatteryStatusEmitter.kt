/*
 * Supplies an RxJava Single that emits the timestamp stored in LockSettings, read again at each
 * subscription.
 */
package app.startup.tasks

import app.settings.LockSettings
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

object  BatteryStatusEmitter : SingleOnSubscribe<Long> {
    @JvmField
    val instance: BatteryStatusEmitter = this

    override fun subscribe(emitter: SingleEmitter<Long>) {
        // A subscriber that is already disposed when this runs gets no value.
        if (!emitter.isDisposed) {
            emitter.onSuccess(LockSettings.getInstance().getTimestamp())
        }
    }
}
