/*
 * Guide component that shows one drawable resource in an ImageView inside a FrameLayout built in
 * code. It reports fixed constants for anchor, offsets and fit position.
 */
package ui.guide.first.item

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.widget.guide.view.component.GuideComponent

class IconItemFactory(val iconRes: Int) : GuideComponent{
    override fun createView(inflater: LayoutInflater): View {
        val context = inflater.context

        // Each call builds a new FrameLayout and ImageView from the inflater's context, so nothing
        // is shared between views.
        val frameLayout = FrameLayout(context)
        val imageView = ImageView(context).apply {
            setImageResource(iconRes)
        }
        frameLayout.addView(imageView)
        return frameLayout
    }

    override fun getAnchor(): Int {
        return 4
    }

    override fun getXOffset(): Int {
        return -20
    }

    override fun getFitPosition(): Int {
        return 48
    }

    override fun getYOffset(): Int {
        return 0
    }
}
