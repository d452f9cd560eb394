/*
 * Removes one media item from a gallery screen and brings every view that depends on it up to
 * date. Since the whole body switches to Dispatchers.Main, callers may use any coroutine context.
 * The item leaves both the shown list and the checked set. Both the grid and list adapters get the
 * shorter list and a full refresh, an event is dispatched, and the summary line is rebuilt from
 * the checked items that remain.
 */
package app.cleanup.recycled

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.cleanup.recycled.databinding.RecycledBinding
import app.library.browse.model.MediaItem
import app.common.text.LogFormatter
import app.core.lib.base.util.size.SizeFormatter
import app.console.report.EventDispatcher
import app.title.GalleryController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GalleryController.removeItem(item: MediaItem) {
    withContext(Dispatchers.Main) {
        items.remove(item)
        refreshLayout()
        gridAdapter().submitList(items)
        listAdapter().submitList(items)
        listAdapter().notifyDataSetChanged()
        gridAdapter().notifyDataSetChanged()
        EventDispatcher.onNavigate(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 16))
        // The item is dropped from checkedItems too, so the summary total below no longer counts
        // it.
        checkedItems.remove(item)
        if (checkedItems.isEmpty()) {
            (getBinding() as RecycledBinding).summary.text =
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 1)
        } else {
            // This sums the sizes of the remaining checked items; for example, two items of 1000
            // and 2500 give 3500.
            var totalSize = 0L

            for (mediaItem in checkedItems) {
                val size = mediaItem.size
                totalSize += size
            }

            val formattedSize = SizeFormatter.formatSize(totalSize)
            val count = SizeFormatter.formatCount(totalSize)

            val summaryText = SpannableStringBuilder().apply {
                append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 95))
                val combinedText = LogFormatter.Formatter2.combine(formattedSize, count)
                val color = Color.parseColor(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 41))
                // The total size is appended in its own colored span
                val coloredText = SpannableStringBuilder()
                coloredText.append(combinedText)
                // SPAN_EXCLUSIVE_INCLUSIVE makes text appended at the end of this span take the
                // same colour.
                coloredText.setSpan(ForegroundColorSpan(color), 0, coloredText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                append(coloredText)
            }
            
            (getBinding() as RecycledBinding).summary.text = summaryText
        }
        // The title is updated last, after the items and the checked set already reflect the
        // removal.
        updateTitle()

    }
}
