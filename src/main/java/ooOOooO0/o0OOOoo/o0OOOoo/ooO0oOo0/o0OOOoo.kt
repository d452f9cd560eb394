package ooOOooO0.o0OOOoo.o0OOOoo.ooO0oOo0

import android.content.Context
import android.widget.TextView

/** View helpers under the obfuscated names the reward dialogs and the gold view call. */
object o0OOOoo {
    /** [dp] in whole pixels on [context]'s display. */
    @JvmStatic
    fun o0ooOOOO(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** Sets [view]'s text colour to [color]; 0 (none given) keeps the layout's. */
    @JvmStatic
    fun o0oo0O0O(view: TextView, color: Int) {
        if (color != 0) view.setTextColor(color)
    }
}
