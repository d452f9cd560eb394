package com.app.lib.ext

import android.text.SpannableString
import app.device2.TextHighlighter

/** [text] with each of [keys] shown in [color]. */
fun highlightColor(text: String, keys: Array<out String?>, color: Int): SpannableString =
    TextHighlighter.highlightColor(text, keys, color)
