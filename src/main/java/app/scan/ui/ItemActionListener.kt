/*
 * Forwards each clicked list item's TaggedValue straight to the host's onItemSelected, ignoring
 * the clicked view and its position.
 */
package app.scan.ui

import android.view.View
import app.config.model.TaggedValue
import app.ui.base2.BaseRecyclerAdapter

class ItemActionListener(val host: JunkContainerView) :
    BaseRecyclerAdapter.OnItemClickListener<TaggedValue> {
    override fun onItemClick(view: View, dataPosition: Int, data: TaggedValue) {
        val taggedValue = data
        host.onItemSelected(taggedValue)
    }
}
