package app.common.base.core.ui.widget.drawable

import android.graphics.drawable.ColorDrawable

/** A horizontal line [thickness] pixels high in [color], e.g. a list divider. */
class LineDrawable(private val thickness: Int) : ColorDrawable() {
    override fun getIntrinsicHeight(): Int = thickness
}
