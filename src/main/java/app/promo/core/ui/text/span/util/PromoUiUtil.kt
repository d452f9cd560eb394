package app.promo.core.ui.text.span.util

import android.text.SpannableString
import app.device2.TextHighlighter

/** The promotion lines of the scene pages: [text] with each of [keys] in [color]. */
object PromoUiUtil {

    fun highlight(text: String, keys: Array<out String?>, color: Int): SpannableString =
        TextHighlighter.highlightColor(text, keys, color)
}
