package app.ui.util

import android.view.ViewGroup
import android.webkit.WebView

object ViewGroupUtils {

    /** Destroys the web views among the children of [container] before they are removed. */
    @JvmStatic
    fun releaseChildren(container: ViewGroup) {
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as? WebView)?.destroy()
        }
    }
}
