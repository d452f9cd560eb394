@file:JvmName("AnimationHelper")

package app.ui.anim

import android.view.View
import app.anim.fly.tween.ZoomTween
import core.callback.AdCallback

fun playZoomAnimation(
    target: View,
    endListener: AdCallback,
    zoomIn: Float = 1f,
    zoomOut: Float = 1.1f,
    duration: Long = 1000L
) {
    // The tween needs no extra setup, so an empty block is passed
    ZoomTween(endListener) {}.play(
        target,
        duration,
        zoomIn,
        zoomOut,
        zoomIn
    )
}
