/*
 * Toggles a Batch's enabled flag, then passes the new flag, the Batch at the holder's position and
 * that position to callback.
 */
package app.cleanup.adapter

import android.view.View
import app.config.model.Batch

class SelectionClickListener(val holder:MediaCategoryAdapter.MediaCategoryViewHolder, val item:Batch, val adapter: MediaCategoryAdapter):View.OnClickListener{
    override fun onClick(v: View?) {
        item.enabled = !item.enabled
        adapter.callback.invoke(item.enabled, adapter.adapterItems[holder.layoutPosition] as Batch,holder.layoutPosition)
    }
}
