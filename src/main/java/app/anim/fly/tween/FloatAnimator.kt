/*
 * Wraps a float ValueAnimator whose events are republished as AnimState values on the inherited
 * LiveData: a Start when it begins, a Progress for each frame and an End when it finishes.
 * setAnimator and animate each build a new animator, attach the listeners and start it at once.
 * The base class calls the pause, resume and release hooks as the owner's lifecycle moves.
 */
package app.anim.fly.tween

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.award.model.ConnectingViewModel

class FloatAnimator(
    owner: LifecycleOwner,
    callback: (MutableLiveData<AnimState>) -> Unit
) : LifecycleAnimator(owner, callback) {

    private var animator: ValueAnimator? = null

    fun setAnimator(
        startDelay: Long,
        duration: Long,
        interpolator: TimeInterpolator,
        vararg value: Float
    ) {
        animator = ValueAnimator.ofFloat(*value)
        animator?.duration = duration
        animator?.interpolator = interpolator
        animator?.startDelay = startDelay
        addListeners()
        animator?.start()
    }

    override fun release() {
        animator?.cancel()
        animator = null
    }

    override fun animate(view: View, animDuration: Long, vararg value: Float) {
        animator = ValueAnimator.ofFloat(*value)
        animator?.duration = animDuration
        addListeners()
        animator?.start()
    }

    private fun addListeners() {
        animator?.addUpdateListener {
            val factor = it.animatedValue as Float
            // After release clears the field, a late frame posts null here rather than a Progress.
            getState().setValue(animator?.let {
                AnimState.Progress(ConnectingViewModel.getInstance().formatAmount(factor)
                )
            })
        }
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // ValueAnimator.cancel also ends the animation, so release() leads here too and
                // posts End.
                getState().setValue(AnimState.End(animation))
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
                getState().setValue(AnimState.Start(animation))
            }
        })
    }

    override fun onResume() {
        animator?.resume()
    }

    override fun onPause() {
        animator?.pause()
    }
}
