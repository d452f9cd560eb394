package app.ui.marquee

import android.view.View
import android.view.animation.Animation
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

class MarqueeAnimationListener(
    val marqueeView: MarqueeView<Any?>
    ) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        // A start while the previous flip is still running is cancelled
        if (marqueeView.running) {
            animation.cancel()
        }
        marqueeView.running = true
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        // Advance to the next message, wrapping around at the end
        marqueeView.currentIndex++
        if (marqueeView.currentIndex >= marqueeView.messages.size) {
            marqueeView.currentIndex = 0
        }
        val textView: View = marqueeView.obtainTextView(marqueeView.messages[marqueeView.currentIndex])
        if (textView.parent == null) marqueeView.addView(textView)

        marqueeView.running = false
    }
}
