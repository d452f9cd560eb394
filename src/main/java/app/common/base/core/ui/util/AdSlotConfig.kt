package app.common.base.core.ui.util

import android.content.res.Resources

/** Screen size and the side padding of ad slots, in pixels. */
object AdSlotConfig {
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    /** Left and right padding of an ad container: 12dp. */
    fun horizontalPadding(): Int = (12 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
