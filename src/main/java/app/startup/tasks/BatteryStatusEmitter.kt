package app.startup.tasks

import app.settings.LockSettings
import ooOOooO0.o0OOOoo.o0OOOoo.ooOoooO0.o0OOooo0_2
import ooOOooO0.o0OOOoo.o0OOOoo.ooOoooO0.oOOO00O_2

object  BatteryStatusEmitter : oOOO00O_2<Long> {
    @JvmField
    val instance: BatteryStatusEmitter = this

    override fun subscribe(emitter: o0OOooo0_2<Long>) {
        if (!emitter.isDisposed) {
            emitter.onSuccess(LockSettings.getInstance().getTimestamp())
        }
    }
}
