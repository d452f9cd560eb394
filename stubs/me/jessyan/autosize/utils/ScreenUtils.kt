// A small replacement for AndroidAutoSize's utils.ScreenUtils (me.jessyan:autosize, not served here).
package me.jessyan.autosize.utils

import android.content.Context

object ScreenUtils {

    @JvmStatic
    fun getScreenSize(context: Context): IntArray {
        val metrics = context.resources.displayMetrics
        return intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }
}
