package app.textscale

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.common.ui.textscale.TextScaleSetting

/**
 * Scales the texts under a view by the text size setting ([TextScaleSetting.scale]) from the size each text was
 * first seen with; [listener] is told of each scaled text and, after a pass, that the scale was applied.
 */
class TextScaler {
    interface Listener {
        fun onViewScaled(view: TextView, scale: Float)
        fun onScaleChanged()
    }

    var listener: Listener? = null

    private val baseSizes = java.util.WeakHashMap<TextView, Float>()

    fun attach(view: View) {
        val scale = TextScaleSetting.scale
        scale(view, scale)
        listener?.onScaleChanged()
    }

    private fun scale(view: View, scale: Float) {
        if (view is TextView) {
            val base = baseSizes.getOrPut(view) { view.textSize }
            view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, base * scale)
            listener?.onViewScaled(view, scale)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) scale(view.getChildAt(i), scale)
        }
    }
}
