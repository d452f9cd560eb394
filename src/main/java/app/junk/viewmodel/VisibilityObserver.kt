/*
 * Shows the scan fragment's content area when a check on each new value passes, and otherwise
 * hides it.
 */
package app.junk.viewmodel

import android.view.View
import androidx.lifecycle.Observer
import app.core.bridge.call.CallBridge as HiddenCalls

class VisibilityObserver<T>(private val holder: JunkScanFragment) : Observer<T> {

    override fun onChanged(value: T) {
        if (HiddenCalls.callForBoolean(byteArrayOf(), 195, value)) {
            HiddenCalls.callWithInt(byteArrayOf(), 248, holder.binding.content.statusText, 0)
            holder.binding.content.root.visibility = View.VISIBLE
        } else if (holder.binding.content.statusText.visibility == View.VISIBLE) {
            holder.binding.content.root.visibility = View.INVISIBLE
        }
    }
}
