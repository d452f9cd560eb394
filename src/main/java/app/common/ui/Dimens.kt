package app.common.ui

import android.content.res.Resources
import android.util.TypedValue

/** Sizes the lists share, in pixels of the current display. */
object Dimens {
    /** The space between list items: 8dp. */
    @JvmStatic
    fun itemSpacing(): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics
    ).toInt()
}
