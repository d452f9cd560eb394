package app.anim.fly.tween

import android.animation.Animator

/** What a tween reports: its start, each step's value (formatted), its end. */
sealed class AnimState(val value: String? = null, val animator: Animator? = null) {
    class Start(animator: Animator) : AnimState(animator = animator)

    class Progress(value: String?) : AnimState(value)

    class End(animator: Animator) : AnimState(animator = animator)

    fun isStart() = this is Start

    fun isProgress() = this is Progress

    fun isEnd() = this is End

    /** A step of the gold count (the name the wallet's gold view reads it by). */
    fun isSuccess() = isProgress()

    val goldAmount: String?
        get() = value
}
