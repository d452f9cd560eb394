package app.game.core.common.utils.anim

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.anim.fly.tween.AnimState
import app.anim.fly.tween.FloatAnimator
import app.anim.fly.tween.LifecycleAnimator

/** Counts between the given values, reporting each step as a formatted amount: the gold tween. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun ValueAnimatorHelper(owner: LifecycleOwner, callback: (MutableLiveData<Any>) -> Unit): LifecycleAnimator =
    FloatAnimator(owner, callback as (MutableLiveData<AnimState>) -> Unit)
