package app.base.common.lib.kit.util

import android.content.res.Resources

/** Size of the screen in pixels. */
object ScreenUtil {
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

}
