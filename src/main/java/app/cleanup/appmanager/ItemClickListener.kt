/*
 * Passes a row click, with the row's captured position, to the adapter's listener, if one is set.
 */
package app.cleanup.appmanager

import android.view.View

class ItemClickListener(
    private val owner: AppManagerAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.listener?.onItemChecked(position)
    }
}
