/*
 * Converts a dp value to whole pixels using the application's display density, rounding to the
 * nearest pixel.
 */
package app.device2

import com.core.base.di.component.holder.AppComponentHolder

object DensityUtils {
    
    fun dpToPx(dp: Float): Int {
        val displayMetrics = AppComponentHolder.baseAppComponent.context.resources.displayMetrics
        // Adding 0.5 before truncation rounds: 3dp at density 2.625 gives 7.875 + 0.5 = 8.375,
        // which becomes 8.
        return (dp * displayMetrics.density + 0.5f).toInt()
    }
    
}
