package app.startup.tasks

import app.settings.LockSettings
import ooOOooO0.o0OOOoo.o0OOOoo.ooOoooO0.o0OOooo0_2

object ResultEmitter : ooOOooO0.o0OOOoo.o0OOOoo.ooOoooO0.oOOO00O_2<Boolean> {
    override fun o0OOOoo(emitter: o0OOooo0_2<Boolean>) {
        val createEmitter = emitter as ooOOooO0.o0OOOoo.o0OOOoo.o0oO0O00.o0oO0O00.o0oO0O00.o0OOOoo.o0OOOoo_2<Boolean>
        if (!createEmitter.isDisposed) {
            createEmitter.o0OOOoo(LockSettings.getInstance().isEnabled())
        }
    }
}
