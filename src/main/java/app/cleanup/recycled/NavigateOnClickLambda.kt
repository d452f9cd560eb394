/*
 * A single shared click handler records an open event with EventTracker, then builds and follows a
 * router route. The clicked view itself is never read.
 */
package app.cleanup.recycled

import android.view.View
import app.storage.counter.EventTracker
import app.router.api.launcher.service.ArouterService

object NavigateOnClickLambda : (View) -> Unit {

    override fun invoke(it: View) {
        EventTracker.trackOpen(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 105))
        ArouterService.getInstance().build(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 158)).navigation()
    }
}
