/*
 * Toggles the fragment's status layout from a nullable Boolean: when the bridge check passes, it
 * marks the task finished and shows the layout; otherwise it hides it.
 */
package app.networkcheck.ui

import android.view.View
import app.core.bridge.call.CallBridge as HiddenCall
import androidx.lifecycle.Observer

class VisibilityObserver<T>(
    private val host: NetworkCheckFragment2
) : Observer<Boolean?> {

    override fun onChanged(t: Boolean?) {
        if (HiddenCall.callForBoolean(byteArrayOf(), 249, t)) {
            host.taskState.finished = true
            val statusText = host.binding.statusLayout.statusText
            HiddenCall.callWithInt(byteArrayOf(), 163, statusText, 0)
            host.binding.statusLayout.root.visibility = View.VISIBLE
        } else {
            val statusText = host.binding.statusLayout.statusText
            if (statusText.visibility == View.VISIBLE) {
                // INVISIBLE keeps the layout's space, and this runs only while the status text is
                // visible.
                host.binding.statusLayout.root.visibility = View.INVISIBLE
            }
        }
    }
}
