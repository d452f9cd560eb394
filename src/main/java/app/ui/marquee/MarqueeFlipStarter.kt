/*
 * Resets a marquee view and starts it showing its messages. It clears old children and animation,
 * shows the first message, and loads in and out animations, then starts flipping. A
 * MarqueeAnimationListener on the in animation moves the index on after each flip.
 */
package app.ui.marquee

import android.view.animation.AnimationUtils
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

class MarqueeFlipStarter(
    val marqueeView: MarqueeView<Any?>,
    val inAnimRes: Int,
    val outAnimRes: Int
) : Runnable {

    override fun run() {
        val noneExist = MarqueeView.DEFAULT_FLAGS
        marqueeView.removeAllViews()
        marqueeView.clearAnimation()
        // With null or empty messages, the run stops here with a RuntimeException, after the view
        // has already been cleared.
        if (marqueeView.messages == null || marqueeView.messages.isEmpty()) {
            throw RuntimeException(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 2))
        }
        marqueeView.currentIndex = 0
        val view = marqueeView.obtainTextView(marqueeView.messages[marqueeView.currentIndex])
        marqueeView.addView(view)
        // With a single message, the text stays static: no animations are loaded and flipping
        // never starts.
        if (marqueeView.messages.size > 1) {
            marqueeView.inAnimation = AnimationUtils.loadAnimation(
                marqueeView.context,
                inAnimRes
            )
            // Only when hasAnimDuration is set does animDuration override the duration defined in
            // the animation resource.
            if(marqueeView.hasAnimDuration) {
                marqueeView.inAnimation.duration = marqueeView.animDuration.toLong()
            }
            marqueeView.outAnimation = AnimationUtils.loadAnimation(
                marqueeView.context,
                outAnimRes
            )
            if(marqueeView.hasAnimDuration) {
                marqueeView.outAnimation.duration = marqueeView.animDuration.toLong()
            }
            marqueeView.startFlipping()
        }
        if (marqueeView.inAnimation != null) {
            marqueeView.inAnimation.setAnimationListener(MarqueeAnimationListener(marqueeView))
        }
    }
}
