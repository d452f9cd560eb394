package ads.base.lib.app.arch.page

import android.content.res.Resources

/** The screen's size in pixels. */
object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
