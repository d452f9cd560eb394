/*
 * Handles a tap on a row by opening a VideoDialogFragment for that entry's path, shown through the
 * host activity's fragment manager.
 */
package app.cleanup.recycled

import android.view.View
import app.cleanup.albumguide.VideoDialogFragment
import app.cache.entity.HistoryRecord
import app.ui.base2.BaseRecyclerAdapter
import viewer.media.view.PreviewActivity

class ItemClickListener(private val host: PreviewActivity) : BaseRecyclerAdapter.OnItemClickListener<HistoryRecord> {
    override fun onItemClick(view: View, position: Int, item: HistoryRecord) {
        // The record comes from host.mediaItems by position rather than from the item argument, so
        // that list must match the adapter's order; a null path throws at the !! below.
        val historyRecord = host.mediaItems[position];

        val videoDialogFragment = VideoDialogFragment(historyRecord.path!!)
        videoDialogFragment.show(host.supportFragmentManager, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 106))
    }
}
