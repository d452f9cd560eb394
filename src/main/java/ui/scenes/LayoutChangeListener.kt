/*
 * Waits for the confirm button's first layout, then shows the finger guide over it if the fragment
 * is still visible, storing the view in fingerTarget.
 */
package ui.scenes

import android.view.View

internal class LayoutChangeListener(private val fragment: ScenesFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Unregisters at once so later layout passes never add a second guide.
        v.removeOnLayoutChangeListener(this)
        if (fragment.isVisible) {
            fragment.fingerTarget =
                fragment.fingerHelper.showOver(fragment.binding().containerLayout, fragment.binding().confirmButton, size = 130f)
        }
    }
}
