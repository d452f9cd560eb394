/*
 * Adapts a Task to the connecting callback; run just calls task.onReady.
 */
package o0oO0O00.ooOooo.oO0oOooO.cfg

import app.ad.api.Task
import app.ui.connect.ConnectingViewModelFactory

class DelegatingCallback(private val task: Task) : ConnectingViewModelFactory.Callback {
    override fun run(){
        task.onReady()
    }
}
