/*
 * Observes a value, cast to a nullable Boolean, and updates the envelope test fragment's status
 * layout from it. When CallBridge.callForBoolean returns true for the value, the fragment's state
 * is marked ad-ready and the status layout is shown after a CallBridge call on its text. Otherwise
 * the layout is hidden, but only when its text view is visible.
 */
package envelopetest.callbacks

import android.view.View
import app.core.bridge.call.CallBridge
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment
import java.util.Objects
import androidx.lifecycle.Observer

class VisibilityObserver<T>(@JvmField val fragment: EnvelopeTestFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // Null passes through to the bridge call; a value of any other type throws
        // ClassCastException.
        val shown = t as Boolean?
        if (CallBridge.callForBoolean(byteArrayOf(), 50, shown)) {
            with(fragment) {
                state.adReady = true
                Objects.requireNonNull(fragment)
                val statusText = binding.statusLayout.statusText
                CallBridge.callWithInt(byteArrayOf(), 59, statusText, 0)
                binding.statusLayout.root.visibility = View.VISIBLE
            }
            // Returning here skips the hide branch, so the layout just shown stays visible.
            return
        }
        with(fragment) {
            val statusText = binding.statusLayout.statusText
            // Hide the whole status layout while its text is still showing.
            if (statusText.visibility == View.VISIBLE) {
                // INVISIBLE keeps the layout's space in the parent, unlike GONE.
                binding.statusLayout.root.visibility = View.INVISIBLE
            }
        }
    }
}
