/*
 * Moves a floating view once, after the next layout of the view it is registered on. It
 * unregisters itself first, so later layouts never run it again. Then it removes the fragment's
 * previous floating view and stores the one returned by showAnimation.
 */
package app.scenes.landing.header.report

import android.view.View
import app.base.common.lib.core.app.AppComponentHolder as AppComponents

class LayoutChangeListener(
    @JvmField val fragment: LandingHeaderReportFragment
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        fragment.layoutTracker.removeFromParent(fragment.floatingView)
        // With a density of 2.0, yOffset is (2.0 × -30 + 0.5).toInt() = -59, because toInt
        // truncates toward zero.
        fragment.floatingView = fragment.layoutTracker.showAnimation(
            fragment.mBinding.container,
            fragment.mBinding.constraint,
            xOffset = 20,
            // -30dp converted to pixels
            yOffset = (AppComponents.baseAppComponent.application().resources
                .displayMetrics.density * -30.0f + 0.5f).toInt(),
            sizeDp = 100f
        )
    }
}
