/*
 * Shows HistoryRecord entries in a RecyclerView; each row has a selection checkbox, an
 * elapsed-days label, a thumbnail and an optional divider. RecycledViewHolder wires two separate
 * debounced clicks: a tap on the whole row goes to the base adapter's onItemClickListener, and a
 * tap on the inner itemLayout goes to this adapter's own itemClickListener. Selection state is not
 * held here. bindData reads it from the shared RecycledRepository instance, so a row reflects a
 * change only after it is rebound.
 */
package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.network.check.setDebouncedClickAction
import app.cleanup.recycled.CleanDialogFragment
import app.cleanup.recycled.LayoutResources
import app.cleanup.recycled.databinding.RecycledItemBinding
import app.cache.entity.HistoryRecord
import app.gallery.recycle.jobs.RecycledRepository
import app.util.DaysElapsed
import app.ui.mvvm.base.OptionalItemBindingAdapter as BaseBindingAdapter

class RecycledAdapter : BaseBindingAdapter<HistoryRecord>() {
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(
            LayoutResources.cleanupx_item_recycled,
            parent,
            false
        )
        return RecycledViewHolder(view)
    }

    inner class RecycledViewHolder(view: View) : BindingViewHolder(view) {
        init {
            // Both listeners are looked up at click time, so a listener set after rows exist still
            // takes effect, and a null listener makes the tap do nothing.
            view.setDebouncedClickAction { view ->
                onItemClickListener?.run {
                    val pos = layoutPosition
                    val t = adapter.items[pos] as HistoryRecord
                    onItemClick(view, pos, t)
                }
            }
            (binding as RecycledItemBinding).run { itemLayout }.setDebouncedClickAction { view ->
                    itemClickListener?.run {
                        val pos = layoutPosition
                        val t = adapter.items[pos] as HistoryRecord
                        onItemClick(view, pos, t)
                    }
            }
        }

        override fun bindData(t: Any?) {
            val itemData = t as HistoryRecord
            // A record counts as selected only when the repository's current value is non-null and
            // contains it by equals. A null value leaves every row unselected.
            if (RecycledRepository.getInstance().recycledItems.value?.contains(itemData) == true) {
                (binding as RecycledItemBinding).run { checkbox }.setBackgroundResource(CleanDialogFragment.cleanupx_checkbox_selected)
            } else {
                (binding as RecycledItemBinding).run { checkbox }.setBackgroundResource(CleanDialogFragment.cleanupx_checkbox_unselected)
            }
            // When lastPosition is null the label is not touched, so a reused row can keep the
            // text of its previous record. Otherwise the text is the prefix from the first call,
            // then the days since lastPosition, then the suffix from the second call.
            if (itemData.lastPosition != null) {
                (binding as RecycledItemBinding).run { daysText }.text = o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oooooO0O(
                    byteArrayOf(), 142, (binding as RecycledItemBinding).run { daysText }
                )
                    .append(DaysElapsed.daysSince(itemData.lastPosition))
                    .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 229))
                    .toString()
            }
            // Unlike the gallery rows, this thumbnail is loaded from path with no crop and no
            // reduced-size preview.
            com.bumptech.glide.Glide.with((binding as RecycledItemBinding).run { thumbnail })
                .asBitmap()
                .load(itemData.path)
                .into((binding as RecycledItemBinding).run { thumbnail })
            // The divider is visible only when title equals the string from this call. It is set
            // to GONE otherwise, so reused rows are reset.
            if (itemData.title == oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 202)) {
                (binding as RecycledItemBinding).run { divider }.visibility = View.VISIBLE
            } else {
                (binding as RecycledItemBinding).run { divider }.visibility = View.GONE
            }
        }
    }

    /**
     * This listener is separate from the base onItemClickListener, and only taps on itemLayout
     * reach it.
     */
    @JvmField
    var itemClickListener: OnItemClickListener<HistoryRecord>? = null

    /**
     * Receives the tapped view, its layout position at tap time and the record at that position.
     */
    interface OnItemClickListener<T> {
        fun onItemClick(view: View?, pos: Int, itemInfo: T)
    }
}
