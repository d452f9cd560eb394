// Stand-in for Toasty (com.github.GrenderG:Toasty, JitPack only, not served): custom() gives a Toast whose
// view shows the icon beside the message on the tint colour. Its resources (ic_info_outline_white_24dp,
// infoColor, defaultTextColor) are in the app's res.
package es.dmoral.toasty

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

object Toasty {
    @JvmStatic
    fun custom(
        context: Context, message: CharSequence, icon: Drawable?, tintColor: Int, textColor: Int,
        duration: Int, withIcon: Boolean, shouldTint: Boolean
    ): Toast {
        val text = TextView(context).apply {
            this.text = message
            setTextColor(textColor)
            gravity = Gravity.CENTER_VERTICAL
            if (withIcon && icon != null) {
                icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
                setCompoundDrawables(icon, null, null, null)
                compoundDrawablePadding = 16
            }
        }
        val layout = LinearLayout(context).apply {
            setPadding(32, 16, 32, 16)
            if (shouldTint) setBackgroundColor(tintColor)
            addView(text)
        }
        return Toast(context).apply {
            @Suppress("DEPRECATION")
            view = layout
            this.duration = duration
        }
    }
}
