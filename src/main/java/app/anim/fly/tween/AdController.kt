package app.anim.fly.tween

/** The tween state under the name the gold view's observer reads it by. */
typealias AdController = AnimState
