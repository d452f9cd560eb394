/*
 * Animates coin image views from one view's window position to another's inside a root group. It
 * removes each coin as it lands and calls back once all have landed.
 */
package com.app.game.common.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/** Flies [count] copies of a coin from [source] to [target] inside [root]; [onEnd] runs when the last lands. */
object CoinFlyAnimator {
    @JvmStatic
    fun start(root: ViewGroup, source: View, target: View, count: Int, onEnd: () -> Unit) {
        // Window positions minus the root's give offsets inside root: root at (0,100) and source
        // at (40,300) start a coin at (40,200).
        val rootPos = IntArray(2).also { root.getLocationInWindow(it) }
        val from = IntArray(2).also { source.getLocationInWindow(it) }
        val to = IntArray(2).also { target.getLocationInWindow(it) }
        var landed = 0
        for (i in 0 until count) {
            val coin = ImageView(root.context)
            if (source is ImageView) coin.setImageDrawable(source.drawable)
            root.addView(coin, ViewGroup.LayoutParams(source.width, source.height))
            coin.x = (from[0] - rootPos[0]).toFloat()
            coin.y = (from[1] - rootPos[1]).toFloat()
            // Coin i waits i*100 ms and flies 600 ms, so 5 coins finish after 1000 ms.
            coin.animate()
                .x((to[0] - rootPos[0]).toFloat())
                .y((to[1] - rootPos[1]).toFloat())
                .setStartDelay(i * 100L)
                .setDuration(600L)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        root.removeView(coin)
                        // The shared counter reaches count only at the last landing; with a count
                        // of 0 no coin is added and onEnd does not run.
                        if (++landed == count) onEnd()
                    }
                })
                .start()
        }
    }
}
