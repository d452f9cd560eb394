/*
 * Holder with a public item slot that subclasses fill when bound.
 */
package app.feed.ad.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder2 (itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    var item: Any? = null
}
