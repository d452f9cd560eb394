/*
 * A SingleOnSubscribe that emits the LockSettings enabled flag. The flag is read at subscription
 * time, not when the object is created.
 */
package app.startup.tasks

import app.settings.LockSettings
import io.reactivex.rxjava3.core.SingleEmitter

object ResultEmitter : io.reactivex.rxjava3.core.SingleOnSubscribe<Boolean> {
    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        val createEmitter = emitter
        // A disposed emitter gets nothing, and the flag is not read.
        if (!createEmitter.isDisposed) {
            createEmitter.onSuccess(LockSettings.getInstance().isEnabled())
        }
    }
}
