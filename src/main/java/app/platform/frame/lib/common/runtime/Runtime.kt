package app.platform.frame.lib.common.runtime

import android.content.res.Resources
import app.console.report.AppProxy

/** The app state holder (its config state) under the name the gold task dialog uses. */
object ExpandApplication {
    val baseAppComponent: AppProxy
        get() = AppProxy
}

/** Screen size in pixels. */
object ScreenUtils {
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
