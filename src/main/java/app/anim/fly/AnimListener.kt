package app.anim.fly

import android.animation.Animator
import android.animation.TimeInterpolator
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import app.anim.fly.tween.AnimState
import app.anim.fly.tween.FloatAnimator

/** What the coin fly hears from its tween: the start, each step's ratio, the end. */
interface AnimListener {
    fun start(animator: Animator)

    fun end(animator: Animator)

    fun update(ratio: Float)
}

/** The gold tween for [activity], its states handed to [listener] (a step's value read as the ratio). */
fun FloatAnimator(activity: Activity, listener: AnimListener): FloatAnimator {
    val owner = activity as LifecycleOwner
    return FloatAnimator(owner) { state ->
        state.observe(owner) {
            when {
                it.isStart() -> listener.start(it.animator!!)
                it.isProgress() -> it.value?.let { ratio -> listener.update(ratio.toFloat()) }
                it.isEnd() -> listener.end(it.animator!!)
            }
        }
    }
}

/** Starts the tween after [delay] ms, over [duration] ms, through [values]. */
fun FloatAnimator.startAnimation(delay: Long, duration: Long, interpolator: TimeInterpolator, vararg values: Float) =
    setAnimator(delay, duration, interpolator, *values)
