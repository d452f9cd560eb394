package app.common.text

import android.text.SpannableString
import app.device2.TextHighlighter

/** Builds the promotion lines of the scene pages: [text] with each of [keys] in [color]. */
object PromoUiUtil {

    fun build(text: String, keys: Array<out String?>, color: Int): SpannableString =
        TextHighlighter.highlightColor(text, keys, color)
}
