package ad.base.common.app.di.holder

import kit.callback.AdCallback

/** Runs the red-packet dialog manager's requests on its activity's main thread. */
class NetworkHelper(private val activity: AdCallback) {
    fun execute(task: Runnable) {
        activity.runOnUiThread(task)
    }
}
