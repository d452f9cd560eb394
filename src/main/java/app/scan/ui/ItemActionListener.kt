package app.scan.ui

import android.view.View
import app.config.model.TaggedValue
import app.ui.base2.BaseRecyclerAdapter

class ItemActionListener(val host: JunkContainerView) :
    BaseRecyclerAdapter.OnItemClickListener<Any> {
    override fun onItemClick(view: View, dataPosition: Int, data: Any) {
        val taggedValue = data as TaggedValue<String, ValueTypeEntry<Any, Any>>
        host.onItemSelected(taggedValue)
    }
}
