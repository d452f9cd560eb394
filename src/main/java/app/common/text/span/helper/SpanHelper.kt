package app.common.text.span.helper

import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/** Span helpers of the scene texts: colours or styles a range of a spannable. */
object SpanHelper {

    /** Colours [start]..[end] of [spannable] in [color]. */
    fun setColor(color: Int, spannable: Spannable, start: Int, end: Int, flags: Int) {
        spannable.setSpan(ForegroundColorSpan(color), start, end, flags)
    }

    /** Sets the typeface [style] (android.graphics.Typeface.BOLD, ...) on [start]..[end] of [spannable]. */
    fun setStyle(style: Int, spannable: Spannable, start: Int, end: Int, flags: Int) {
        spannable.setSpan(StyleSpan(style), start, end, flags)
    }

    /** The same as [setColor], under the name the speed-up scenes use. */
    fun setForegroundColor(color: Int, spannable: Spannable, start: Int, end: Int, flags: Int) =
        setColor(color, spannable, start, end, flags)

    /** The same as [setStyle], under the name the lag speed-up scene uses. */
    fun setTextStyle(style: Int, spannable: Spannable, start: Int, end: Int, flags: Int) =
        setStyle(style, spannable, start, end, flags)
}
