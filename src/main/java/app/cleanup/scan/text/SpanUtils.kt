package app.cleanup.scan.text

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** Coloured pieces of the clean header's summary text. */
object SpanUtils {
    fun colored(text: CharSequence, color: Int): CharSequence =
        SpannableString(text).apply { setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

    /** The figure the third summary form shows after the file count; its source is not in the first commit. */
    fun displayCount(): Int = 0
}
