package app.cleanup.adapter

import android.view.View
import app.config.model.Batch

class SelectionClickListener(val holder:MediaCategoryAdapter.MediaCategoryViewHolder, val item:Batch):View.OnClickListener{
    override fun onClick(v: View?) {
        item.enabled = !item.enabled
        holder.adapter.callback.invoke(item.enabled, holder.adapter.adapterItems[holder.layoutPosition] as Batch,holder.layoutPosition)
    }
}
