/*
 * Binds TaggedValue items into rows inflated from cleanup_item_menu, showing an icon from flags, a
 * title from key and a summary from value. Each ViewHolder registers one debounced click handler
 * when it is created, which passes the clicked view, its position and the item there to
 * onItemClickListener, if one is set. bindData decides per row whether that handler can fire: a
 * row is made clickable with a styled action only when extra has a nonzero id.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.util.text.format.number.Formatter2
import app.config.model.TaggedValue
import app.main.core.R
import app.main.core.databinding.CleanupItemMenuBinding
import app.ui.mvvm.base.ItemBindingAdapter as BaseBindingAdapter
import app.main.util.view.setDebouncedClickAction
import support.text.StringDecoder as ByteStringDecoder
import oo00ooOo.o0000O.o0OOOoo

class CleanupAdapter : BaseBindingAdapter<TaggedValue>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.cleanup_item_menu, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BindingViewHolder(itemView) {

        init {
            // layoutPosition is read when the click happens, not when the holder is built, so the
            // item passed on matches the row's current place.
            itemView.setDebouncedClickAction { v ->
                onItemClickListener?.onItemClick(
                    v,
                    layoutPosition,
                    adapter.items[layoutPosition] as TaggedValue,
                )
            }
        }

        override fun bindData(data: Any) {
            data as TaggedValue
            binding as CleanupItemMenuBinding
            // flags is used directly as a drawable resource id.
            binding.icon.setBackgroundResource(data.flags)
            // Only entries with a linked card are clickable and show the action button
            if (data.extra != null && data.extra!!.id != 0L) {
                // For example, the title is key, then the text from o0OOOoo.oOoOO0, then the id
                // passed through formatPrimary and then formatSecondary.
                binding.title.text =
                    StringBuilder().append(data.key).append(o0OOOoo.oOoOO0(byteArrayOf(), 140))
                        .append(Formatter2.formatPrimary(data.extra!!.id))
                        .append(Formatter2.formatSecondary(data.extra!!.id))
                        .toString()
                itemView.isClickable = true
                binding.action.text = o0OOOoo.oOoOO0(byteArrayOf(), 36)
                binding.action.setBackgroundResource(R.drawable.cleanup_shape_btn_sel)
            } else {
                // Both branches set the title, clickability, action text and background because
                // holders are reused for other items.
                binding.title.text = data.key
                binding.action.text = ByteStringDecoder.decode(byteArrayOf(), 159)
                binding.action.background = null
                itemView.isClickable = false
            }
            binding.summary.text = data.value
        }
    }
}
