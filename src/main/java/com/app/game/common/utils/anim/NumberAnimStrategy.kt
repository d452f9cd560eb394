package com.app.game.common.utils.anim

import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * Counts a number from one value to another, publishing each step in a live value the page observes
 * (handed to [onValue] once); subclasses add their effect on a view. Stops with the owner.
 */
abstract class NumberAnimStrategy(owner: LifecycleOwner, onValue: (MutableLiveData<Float>) -> Unit) {
    private val value = MutableLiveData<Float>()
    private var animator: ValueAnimator? = null

    init {
        onValue(value)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                animator?.cancel()
            }
        })
    }

    fun animate(view: View, duration: Long, from: Float, to: Float) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(from, to).apply {
            this.duration = duration
            addUpdateListener {
                value.value = it.animatedValue as Float
                onFrame(view, it.animatedFraction)
            }
            start()
        }
    }

    protected abstract fun onFrame(view: View, fraction: Float)
}

/** Only the number changes. */
class ValueAnimStrategy(owner: LifecycleOwner, onValue: (MutableLiveData<Float>) -> Unit) :
    NumberAnimStrategy(owner, onValue) {
    override fun onFrame(view: View, fraction: Float) {}
}

/** The number changes while the view fades back in. */
class TextAnimStrategy(owner: LifecycleOwner, onValue: (MutableLiveData<Float>) -> Unit) :
    NumberAnimStrategy(owner, onValue) {
    override fun onFrame(view: View, fraction: Float) {
        view.alpha = fraction
    }
}

/** The number changes while the view pulses. */
class ScaleAnimStrategy(owner: LifecycleOwner, onValue: (MutableLiveData<Float>) -> Unit) :
    NumberAnimStrategy(owner, onValue) {
    override fun onFrame(view: View, fraction: Float) {
        val scale = 1f + 0.2f * (1f - Math.abs(2f * fraction - 1f))
        view.scaleX = scale
        view.scaleY = scale
    }
}

/** The number changes while the view turns once around its vertical axis. */
class FlipAnimStrategy(owner: LifecycleOwner, onValue: (MutableLiveData<Float>) -> Unit) :
    NumberAnimStrategy(owner, onValue) {
    override fun onFrame(view: View, fraction: Float) {
        view.rotationY = 360f * fraction
    }
}
