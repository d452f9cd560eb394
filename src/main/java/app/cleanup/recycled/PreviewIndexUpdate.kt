/*
 * Refreshes the preview header with the 1-based position as current/total, and with the current
 * item's formatted size when its artist field holds one.
 */
package app.cleanup.recycled

import app.base.utils.file.size.format.FileSizeFormatter
import app.util.format.message.LogFormatter as Formatter2
import preview.page.screen.PreviewActivity

fun PreviewActivity.PreviewIndexUpdate() {
    // A null or empty list leaves both labels untouched and avoids indexing into nothing.
    if (mediaList == null || mediaList!!.isEmpty()) return
    val indexView = binding.previewIndex
    indexView.text = Formatter2.builderFor(byteArrayOf(), 63, indexView).append(currentIndex + 1).append('/').append(mediaList!!.size).toString()
    val num = mediaList!![currentIndex].artist
    // A null artist skips the size, so previewSize keeps its previous text.
    if (num != null) {
        num.toLong().let { n ->
            FileSizeFormatter.formatValue(n).let { byteSizePart ->
                FileSizeFormatter.formatUnit(n).let { byteSizeUnit ->
                    binding.previewSize.text = byteSizePart + byteSizeUnit
                }
            }
        }
    }
}
