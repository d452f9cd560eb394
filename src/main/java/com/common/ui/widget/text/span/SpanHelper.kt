package com.common.ui.widget.text.span

import android.text.SpannableString
import app.device2.TextHighlighter

/** Span helpers of the envelope test page. */
object SpanHelper {
    /** [text] with each of [keys] in [color]. */
    fun highlight(text: String, keys: Array<out String?>, color: Int): SpannableString =
        TextHighlighter.highlightColor(text, keys, color)
}
