package app.scenes.landing.header.report

import android.view.View
import app.base.di.AppComponents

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
        fragment.viewModel.track(fragment.floatingView)
        fragment.floatingView = fragment.viewModel.showAnimation(
            fragment.getBinding().landingReportActionInnerContainer,
            fragment.getBinding().landingReportActionOuterContainer,
            duration = 20,
            // -30dp converted to pixels
            startMarginVertical = (AppComponents.baseAppComponent.application().resources
                .displayMetrics.density * -30.0f + 0.5f).toInt(),
            animationDegree = 100f
        )
    }
}
