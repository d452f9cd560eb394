/*
 * Reacts to the ad-visibility LiveData by changing the visibility of banner views. A true value
 * shows both the label and the banner root. A false value hides the root only when the label is
 * visible.
 */
package scenes.lottie.ui.anim

import android.view.View
import androidx.lifecycle.Observer
import app.util.format.message.LogFormatter as InlineHelpers

/**
 * 根据布尔值切换广告横幅中视图的可见性
 */
class VisibilityObserver<T>(private val fragment: ScenesAnimFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (InlineHelpers.isTrue(byteArrayOf(), 180, value)) {
            InlineHelpers.applyVisibility(byteArrayOf(), 132, ScenesAnimFragment.bindingOf(fragment).adBanner.adLabel, View.VISIBLE)
            ScenesAnimFragment.bindingOf(fragment).adBanner.root.visibility = View.VISIBLE
        } else {
            ScenesAnimFragment.bindingOf(fragment).adBanner.adLabel.apply {
                // INVISIBLE keeps the banner's layout space, so the surrounding views do not
                // shift.
                if (visibility == View.VISIBLE) {
                    ScenesAnimFragment.bindingOf(fragment).adBanner.root.apply {
                        visibility = View.INVISIBLE
                    }
                }
            }
        }
    }
}
