/*
 * Loops a view's scale between 1 and 1.1 and cancels the loop when the lifecycle owner is
 * destroyed.
 */
package com.app.game.common.ext

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Makes the view grow and shrink gently until [owner] is destroyed. */
fun View.startBreathAnim(owner: LifecycleOwner) {
    val animator = ObjectAnimator.ofPropertyValuesHolder(
        this,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f)
    ).apply {
        duration = 800L
        repeatCount = ValueAnimator.INFINITE
        // One grow lasts 800 ms and REVERSE shrinks back in another 800, so a full breath takes
        // 1.6 s.
        repeatMode = ValueAnimator.REVERSE
    }
    // Without this cancel the infinite animator would keep running and holding the view after the
    // owner ends.
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            animator.cancel()
        }
    })
    animator.start()
}
