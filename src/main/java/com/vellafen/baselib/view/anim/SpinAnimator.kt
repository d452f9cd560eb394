package com.vellafen.baselib.view.anim

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Turns [target] through the angles [rotations] over and over while [lifecycle] lives; stops when it is destroyed. */
class SpinAnimator(
    private val lifecycle: Lifecycle,
    private val target: View,
    private vararg val rotations: Float,
) : DefaultLifecycleObserver {

    private var animator: ObjectAnimator? = null

    fun start() {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        animator = ObjectAnimator.ofFloat(target, View.ROTATION, *rotations).apply {
            duration = 2000L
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
}
