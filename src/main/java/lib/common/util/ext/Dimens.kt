package lib.common.util.ext

import android.content.Context

/** Converts [dp] density-independent pixels to whole pixels on [context]'s display. */
fun dpToPx(context: Context, dp: Float): Int {
    return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
