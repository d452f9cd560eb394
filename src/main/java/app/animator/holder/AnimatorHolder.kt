package app.animator.holder

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/** The lock screens' title animation: [start] fades the view out and in again every [duration] ms until cancelled. */
class AnimatorHolder {
    var duration: Long = 0L
    var animator: ObjectAnimator? = null

    fun start(view: View) {
        animator?.cancel()
        animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.4f, 1f).apply {
            duration = this@AnimatorHolder.duration
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }
}
