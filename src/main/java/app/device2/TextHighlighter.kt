/*
 * Builds SpannableStrings that style the first occurrence of each keyword, either by text size or
 * by colour. Both builders share the same loop: copy the keywords, skip nulls and keywords not
 * found, span the match, then call applyBoldSpan. Their only argument check is on the style value:
 * a size of 0 or less, or a colour of 0, returns the text unstyled.
 */
package app.device2

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import app.util.format.message.LogFormatter

object TextHighlighter {

    /** [highlightSize] under the name the security check and cache clean pages call. */
    fun highlight(text: String, key: Array<out String?>, size: Int): SpannableString = highlightSize(text, key, size)
    
    fun highlightSize(text: String, key: Array<out String?>, size: Int): SpannableString {
        // The loop runs over a copy, so changes to the caller's array during iteration do not
        // affect it.
        val keyword = key.copyOf()
        val spannable = SpannableString(text)
        if (size > 0) {
            for (k in keyword) {
                if (k != null) {
                    // Only the first match is styled: in "a b a" the keyword "a" spans only index
                    // 0 to 1.
                    val index = text.indexOf(k)
                    if (index < 0) {
                        continue
                    } else {
                        // The true flag makes the size a dip value, so it scales with screen
                        // density.
                        spannable.setSpan(AbsoluteSizeSpan(size, true), index, index + k.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // Passed false, so no bold span is added to the matched range.
                        applyBoldSpan(spannable, false, index, index + k.length)
                    }
                }
            }
        }
        return spannable
    }
    
    /**
     * Adds a bold style span only when bold is true; otherwise the spannable is left unchanged.
     */
    fun applyBoldSpan(spannable: SpannableString, bold: Boolean, start: Int, end: Int) {
        if (bold) {
            LogFormatter.setStyleSpan(Typeface.BOLD, spannable, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    
    fun highlightColor(text: String, key: Array<out String?>, color: Int): SpannableString {
        val keyword = key.copyOf()
        val spannable = SpannableString(text)
        // A colour of 0 is treated as no colour and returns plain text.
        if (color != 0) {
            for (k in keyword) {
                if (k != null) {
                    val index = text.indexOf(k)
                    if (index < 0) {
                        continue
                    } else {
                        LogFormatter.setColorSpan(color, spannable, index, index + k.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        applyBoldSpan(spannable, false, index, index + k.length)
                    }
                }
            }
        }
        return spannable
    }
    
}
