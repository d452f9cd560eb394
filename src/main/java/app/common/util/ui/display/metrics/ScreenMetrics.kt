package app.common.util.ui.display.metrics

import android.content.res.Resources

/** The screen's size in pixels. */
object ScreenMetrics {
    fun widthPixels(): Int = Resources.getSystem().displayMetrics.widthPixels
}
