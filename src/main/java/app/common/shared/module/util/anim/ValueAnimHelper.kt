package app.common.shared.module.util.anim

/** The gold tween under the name the red-packet dialog counts its money up with. */
typealias ValueAnimHelper = app.anim.fly.tween.FloatAnimator
