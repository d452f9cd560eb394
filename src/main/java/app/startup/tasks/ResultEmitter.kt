package app.startup.tasks

import app.settings.LockSettings
import ooOOooO0.o0OOOoo.o0OOOoo.ooOoooO0.o0OOooo0_2

object ResultEmitter : ooOOooO0.o0OOOoo.o0OOOoo.ooOoooO0.oOOO00O_2<Boolean> {
    override fun subscribe(emitter: o0OOooo0_2<Boolean>) {
        val createEmitter = emitter
        if (!createEmitter.isDisposed) {
            createEmitter.onSuccess(LockSettings.getInstance().isEnabled())
        }
    }
}
