/*
 * Builds a styled copy of a string whose whole text carries one foreground color.
 */
package app.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

class SpanFactory {
    fun createColoredText(content: String, textColor: Int): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(content)
        //设置颜色
        val colorSpan = ForegroundColorSpan(textColor)
        // With EXCLUSIVE_INCLUSIVE, text later inserted at the start stays uncolored, while text
        // appended at the end takes the color.
        spannableStringBuilder.setSpan(
            colorSpan,
            0,
            spannableStringBuilder.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spannableStringBuilder
    }
}
