package app.cleanup.adapter

import android.view.View
import app.media.model.Track

class ItemClickListener(val holder:MediaListAdapter.MediaListViewHolder, val item:Track):View.OnClickListener{
    override fun onClick(v: View?) {
        holder.adapter.clickAction?.invoke(item.path!!)
    }
}
