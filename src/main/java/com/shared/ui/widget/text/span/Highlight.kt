package com.shared.ui.widget.text.span

import android.text.SpannableString
import app.device2.TextHighlighter

/** [text] with each of [keys] shown in [color]. */
fun highlight(text: String, keys: Array<out String?>, color: Int): SpannableString =
    TextHighlighter.highlightColor(text, keys, color)
