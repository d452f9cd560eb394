/*
 * Hands the clicked Track to the adapter's clickAction, if one is set.
 */
package app.cleanup.adapter

import android.view.View
import app.media.model.Track

class ItemClickListener(val adapter:MediaAdapter, val item:Track):View.OnClickListener{
    override fun onClick(v: View?) {
        adapter.clickAction?.invoke(item)
    }
}
