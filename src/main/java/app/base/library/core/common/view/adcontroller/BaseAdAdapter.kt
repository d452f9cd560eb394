package app.base.library.core.common.view.adcontroller

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable

/** Background of the app's dialogs: solid white, its corners rounded by [cornerRadiusDp]. */
class BaseAdAdapter(context: Context?, cornerRadiusDp: Int) : GradientDrawable() {
    init {
        shape = RECTANGLE
        setColor(Color.WHITE)
        val density = context?.resources?.displayMetrics?.density ?: 1f
        cornerRadius = cornerRadiusDp * density
    }
}
