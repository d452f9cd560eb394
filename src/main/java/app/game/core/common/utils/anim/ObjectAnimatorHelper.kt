/*
 * Drives one ObjectAnimator at a time on a view property (rotation unless another is given) and
 * pushes its start and end into the state that getState() returns. onPause, onResume and release
 * override the LifecycleAnimator hooks to pause, resume or drop the current animator. The two
 * subclasses only swap the property: a combined X/Y scale or a turn about the Y axis.
 */
package app.game.core.common.utils.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.util.Property
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.anim.fly.tween.AnimState
import app.anim.fly.tween.LifecycleAnimator

/** Turns a view through the given angles (or animates [property]), reporting its start and end, while [owner] lives. */
@Suppress("UNCHECKED_CAST")
open class ObjectAnimatorHelper(
    owner: LifecycleOwner,
    callback: (MutableLiveData<Any>) -> Unit,
    private val property: Property<View, Float> = View.ROTATION
) : LifecycleAnimator(owner, callback as (MutableLiveData<AnimState>) -> Unit) {

    /**
     * Only the latest animator is kept. It is null before the first animate call and after
     * release.
     */
    private var animator: ObjectAnimator? = null

    override fun animate(view: View, animDuration: Long, vararg value: Float) {
        // Cancelling the previous run first stops two animators from writing the same property at
        // once. A cancelled animator still fires onAnimationEnd, so an End state for the old run
        // can arrive just before the new Start.
        animator?.cancel()
        // The values are keyframes: 0f, 360f turns the view one full turn over animDuration
        // milliseconds, eased in and out.
        animator = ObjectAnimator.ofFloat(view, property, *value).apply {
            duration = animDuration
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) = getState().setValue(AnimState.Start(animation))

                override fun onAnimationEnd(animation: Animator) = getState().setValue(AnimState.End(animation))
            })
            start()
        }
    }

    override fun onPause() {
        animator?.pause()
    }

    override fun onResume() {
        animator?.resume()
    }

    /**
     * After release, onPause and onResume do nothing until animate builds a new animator.
     */
    override fun release() {
        animator?.cancel()
        animator = null
    }
}

/**
 * Reading takes scaleX alone, while writing sets both axes to the same factor, so the view keeps
 * its aspect ratio. For example, going from 1f to 1.2f grows the view 20% in both directions.
 */
private val SCALE_XY: Property<View, Float> = object : Property<View, Float>(Float::class.javaObjectType, "scale") {
    override fun get(view: View): Float = view.scaleX

    override fun set(view: View, value: Float) {
        view.scaleX = value
        view.scaleY = value
    }
}

/** Scales a view through the given factors. */
class PropertyAnimatorHelper(owner: LifecycleOwner, callback: (MutableLiveData<Any>) -> Unit) :
    ObjectAnimatorHelper(owner, callback, SCALE_XY)

/** Flips a view through the given angles. */
class FrameAnimatorHelper(owner: LifecycleOwner, callback: (MutableLiveData<Any>) -> Unit) :
    ObjectAnimatorHelper(owner, callback, View.ROTATION_Y)
