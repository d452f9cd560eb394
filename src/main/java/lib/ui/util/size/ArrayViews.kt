package lib.ui.util.size

import android.content.Context

/** Density conversions under the name the withdraw dialog uses. */
object ArrayViews {
    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
