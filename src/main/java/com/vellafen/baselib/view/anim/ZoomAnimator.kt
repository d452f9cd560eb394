package com.vellafen.baselib.view.anim

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Pulses [target]'s scale through [scales] (e.g. 1, 1.1, 1) over and over while [lifecycle] lives; stops when it
 * is destroyed.
 */
class ZoomAnimator(
    private val lifecycle: Lifecycle,
    private val target: View,
    private vararg val scales: Float,
) : DefaultLifecycleObserver {

    private var animator: ObjectAnimator? = null

    fun start() {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        animator = ObjectAnimator.ofPropertyValuesHolder(
            target,
            PropertyValuesHolder.ofFloat(View.SCALE_X, *scales),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, *scales),
        ).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            start()
        }
        lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        animator?.cancel()
        animator = null
        lifecycle.removeObserver(this)
    }

    /** Ends the pulse, leaving the target at its last scale step's end. */
    fun stop() {
        animator?.end()
        animator = null
        lifecycle.removeObserver(this)
    }

    /** Cancels the pulse where it is. */
    fun cancel() {
        animator?.cancel()
        animator = null
        lifecycle.removeObserver(this)
    }
}
