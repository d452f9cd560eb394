package core.base.lib.common.anim.filter.drawable

import android.content.Context
import android.graphics.drawable.GradientDrawable

/** A solid rectangle in [color] whose corners are rounded by [setRadius] (pixels): a dialog window's background. */
class BaseAdAdapter(context: Context, color: Int) : GradientDrawable() {
    init {
        shape = RECTANGLE
        setColor(color)
    }

    fun setRadius(radiusPx: Int) {
        cornerRadius = radiusPx.toFloat()
    }
}
