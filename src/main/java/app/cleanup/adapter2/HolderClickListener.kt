/*
 * Handles a click on a GalleryPreviewAdapter row by passing the HistoryRecord at the holder's
 * layout position to the outer adapter's listener, and does nothing when no listener is set.
 */
package app.cleanup.adapter2

import android.view.View
import app.cache.entity.HistoryRecord

class HolderClickListener(@JvmField val holder: GalleryPreviewAdapter.GalleryPreviewViewHolder) :
    View.OnClickListener {
    override fun onClick(v: View) {
        holder.run { outer.onItemClickListener }?.run {
            val pos = holder.layoutPosition
            val t: HistoryRecord = holder.outer.adapter.items[pos] as HistoryRecord
            onItemClick(v, pos, t)
        }
    }

}
