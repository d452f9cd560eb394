/*
 * Stand-in for the guide-view library's component interface (a view shown beside a guide's target), which is not
 * served: see com.mc.cpyr.guide.Guide. Anchor: 1 left, 2 top, 3 right, 4 bottom, 5 over the target; fit position:
 * 32 start, 16 end, 48 centre; offsets in dp.
 */
package app.widget.guide.view.component

import android.view.LayoutInflater
import android.view.View

interface GuideComponent {
    fun createView(inflater: LayoutInflater): View
    fun getAnchor(): Int
    fun getFitPosition(): Int
    fun getXOffset(): Int
    fun getYOffset(): Int
}
