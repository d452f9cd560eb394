/*
 * Converts a Float from dp to pixels using the display metrics of the context held by the app
 * component holder, so 2f on a density-3 screen gives 6f.
 */
package app.anim.fly

import android.util.TypedValue
import app.base.core.di.component.holder.AppComponentHolder

// dp转像素（无参数）
fun Float.dpToPx(): Float {
    val context = AppComponentHolder.baseAppComponent.context()
    val resources = context.resources
    val displayMetrics = resources.displayMetrics
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        displayMetrics
    )
}
