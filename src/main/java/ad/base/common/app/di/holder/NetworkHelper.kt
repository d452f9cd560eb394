package ad.base.common.app.di.holder

import androidx.fragment.app.FragmentActivity

/** Runs the red-packet dialog manager's requests on its activity's main thread. */
class NetworkHelper(private val activity: FragmentActivity) {
    fun execute(task: Runnable) {
        activity.runOnUiThread(task)
    }
}
