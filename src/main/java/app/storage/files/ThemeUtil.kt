package app.storage.files

import android.content.Context
import android.util.TypedValue

/** Colours of the current theme. */
object ThemeUtil {
    /** The colour resource of the theme's primary colour (the platform's dark blue when the theme names none). */
    fun getPrimaryColor(context: Context): Int {
        val value = TypedValue()
        val found = context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)
        return if (found && value.resourceId != 0) value.resourceId else android.R.color.holo_blue_dark
    }
}
