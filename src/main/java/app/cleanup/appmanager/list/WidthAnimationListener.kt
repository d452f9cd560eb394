package app.cleanup.appmanager.list

import android.animation.ValueAnimator
import cleanup.appmanager.go.AppManagerFragment

/**
 * Sets the width of the search input to the animated value and requests a layout.
 */
class WidthAnimationListener(@JvmField val activity: AppManagerFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val layoutParams = this.activity.searchInput.getLayoutParams()
        layoutParams.width = animation.getAnimatedValue() as Int
        this.activity.searchInput.requestLayout()
    }
}
