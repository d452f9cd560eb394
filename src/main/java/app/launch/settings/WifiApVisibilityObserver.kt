/*
 * Observes a LiveData value treated as a Boolean and updates views in the header of the given
 * WifiApFragment's binding.
 */
package app.launch.settings

import android.view.View
import com.vellafen.sceneslib.ui.scenes.model.ap.WifiApFragment
import androidx.lifecycle.Observer

class WifiApVisibilityObserver<T>(
    val fragment: WifiApFragment,
) : Observer<T> {
    override fun onChanged(o: T) {
        // A null value gives null here; a value of another type throws ClassCastException.
        val b = o as Boolean?
        if (o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.o0OOooO0(byteArrayOf(-126, -10), 235, b)) {
            val t = WifiApFragment.bindingOf(fragment).header.ssidText
            o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oooooooo(byteArrayOf(), 137, t, 0)
        } else {
            val t = WifiApFragment.bindingOf(fragment).header.ssidText
            // The other header view is hidden only while ssidText is visible. INVISIBLE keeps its
            // layout space, unlike GONE.
            if (t.visibility == View.VISIBLE) {
                WifiApFragment.bindingOf(fragment).header.oooo00o0.setVisibility(View.INVISIBLE)
            }
        }
    }
}
