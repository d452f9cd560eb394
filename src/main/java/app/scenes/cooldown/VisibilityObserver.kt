/*
 * Toggles the host fragment's content views from a Boolean-carrying LiveData. When
 * Formatter2.checkFlag passes, the label and the content root are shown. Otherwise the root is
 * hidden only while the label is visible.
 */
package app.scenes.cooldown

import android.view.View
import androidx.lifecycle.Observer
import app.core.bridge.call.CallBridge as Formatter2

class VisibilityObserver<T>(
    private val host: CoolDownFragment
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // The cast to Boolean? throws if a non-Boolean value is emitted.
        if (Formatter2.checkFlag(byteArrayOf(-67, -55), 212, value as Boolean?)) {
            Formatter2.setVisibility(byteArrayOf(), 60, host.binding.content.label, View.VISIBLE)
            host.binding.content.root.visibility = View.VISIBLE
        } else {
            if (host.binding.content.label.visibility == View.VISIBLE) {
                host.binding.content.root.visibility = View.INVISIBLE
            }
        }
    }

}
