/*
 * Runs after a layout pass and shows the fragment's finger hint over the action button once the
 * button has real bounds.
 */
package app.scenes.prelaunch

import android.view.View

class FingerprintLayoutListener(
    val fragment: ScenesPreApkFragment
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Removing itself first keeps later layout passes from adding more hints.
        v.removeOnLayoutChangeListener(this)
        if (fragment.isVisible) {
            fragment.fingerAnimation = fragment.fingerHelper.showOver(
                fragment.binding.fingerContainer, fragment.binding.actionButton, bottomOffset = 130f
            )
        }
    }
}
