package lib.util.ui.size

import android.content.Context

/** Density conversions under the name the red-packet dialog uses. */
object DensityUtils {
    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
