/*
 * Keeps a label centered over the current point of a two-part progress bar while a ValueAnimator
 * runs. Each update stores the animated integer in the layout's mProgress, converts it to a pixel
 * x position, and writes that position into the label's start margin.
 */
package app.cash.progress

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.mc.cpyr.lib_common.widgets.CashProgressLayout

class CashProgressAnimator(val layout: CashProgressLayout) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val percent = animator.animatedValue as Int
        layout.mProgress.set(percent)
        var w = 0
        //提现标签设置
        val locs = IntArray(2)
        layout.binding.firstProgressBar.getLocationInWindow(locs)
        // The first bar covers values up to 30, the second bar the rest
        if (percent <= 30) {
            w = (layout.binding.firstProgressBar.width / layout.binding.firstProgressBar.max.toFloat() * percent).toInt()
        } else {
            // Example: first bar 300 px wide, second bar 400 px with max 70, and percent 65 give
            // 300 + 400/70*35 = 500 px.
            w = layout.binding.firstProgressBar.width + ((layout.binding.secondProgressBar.width / layout.binding.secondProgressBar.max.toFloat()) * (percent - 30)).toInt()
        }
        w = locs[0] + w
        var layoutParams = layout.binding.progressLabel.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            // Half the label width is subtracted to center it on the point. A label whose parent
            // is not a ConstraintLayout stays where it is.
            layoutParams.marginStart = w - layout.binding.progressLabel.width / 2
            layout.binding.progressLabel.layoutParams = layoutParams
        }
    }
}
