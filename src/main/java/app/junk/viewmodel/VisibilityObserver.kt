package app.junk.viewmodel

import androidx.lifecycle.Observer
import app.core.bridge.call.CallBridge as HiddenCalls

class VisibilityObserver<T>(private val holder: JunkScanFragment) : Observer<T> {

    override fun onChanged(value: T) {
        if (HiddenCalls.callForBoolean(byteArrayOf(), 195, value)) {
            HiddenCalls.callWithInt(byteArrayOf(), 248, holder.binding.content.statusText, 0)
            holder.binding.content.root.visibility = 0
        } else if (holder.binding.content.statusText.visibility == 0) {
            holder.binding.content.root.visibility = 4
        }
    }
}
