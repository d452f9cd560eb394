/*
 * Two standalone helpers: one builds a string colored over its whole length, the other reads
 * external storage with StatFs and turns it into a used-percentage string.
 */
@file:JvmName("StorageUtils")

package app.ui.tabs.util

import android.os.Environment
import android.os.StatFs
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import java.math.BigDecimal
import java.math.RoundingMode

fun buildColoredText(text: String, color: Int): SpannableStringBuilder {
    return SpannableStringBuilder()
        .append(text)
        .apply {
            // The span runs from 0 to length, and EXCLUSIVE_INCLUSIVE lets text appended at the
            // end pick up the same color.
            setSpan(
                ForegroundColorSpan(color),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
}

// Used share of external storage in percent, truncated to two decimals.
fun getStorageUsagePercent(): String {
    val root = Environment.getExternalStorageDirectory().path
    val stat = StatFs(root)
    // Multiplying by a Double keeps the byte product out of Int range.
    val total = stat.blockCount * stat.blockSize.toDouble()
    val avail = stat.availableBlocks * stat.blockSize.toDouble()
    val pct = (1 - avail / total) * 100
    return BigDecimal(pct).setScale(2, RoundingMode.DOWN).toDouble().toString() + "%"
}
