package com.app.game.common.widgets.marquee

import android.widget.TextView
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

/** Fills the marquee with one line per message in the given text size and starts it turning. */
class MarqueeRunnable(
    private val marqueeView: MarqueeView<String>,
    private val textSize: Int,
    private val interval: Int
) : Runnable {
    override fun run() {
        marqueeView.stopFlipping()
        marqueeView.removeAllViews()
        for (message in marqueeView.messages) {
            val textView = TextView(marqueeView.context)
            textView.text = message
            textView.textSize = textSize.toFloat()
            textView.setSingleLine(true)
            marqueeView.addView(textView)
        }
        marqueeView.setFlipInterval(interval)
        if (marqueeView.messages.size > 1) marqueeView.startFlipping()
    }
}
