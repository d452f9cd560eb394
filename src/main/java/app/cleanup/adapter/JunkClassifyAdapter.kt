/*
 * Shows Request2 items as junk-classify rows in a RecyclerView. Each row gets a selected or
 * unselected round-box background on its select icon, depending on the item's urgent flag. The row
 * also shows the item's text as its title, plus a count line. Taps on that icon are debounced and
 * passed to the adapter's onItemClickListener, together with the row's position and item.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.base.util.common.time.format.DateUtils
import app.cleanup.common.view.setDebouncedClick
import app.cleanup.core.R
import app.cleanup.core.databinding.JunkClassifyBinding
import app.config.model.Request2
import app.ui.mvvm.base.TypedItemBindingAdapter as BaseBindingAdapter
import app.ui.base2.OnItemClickListener
import support.text.StringDecoder as ByteStringDecoder

class JunkClassifyAdapter : BaseBindingAdapter<Request2>() {
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView: View = layoutInflater.inflate(R.layout.cleanup_item_junk_classify, parent, false)
        return JunkClassifyViewHolder(itemView)
    }

    /**
     * The holder registers itself as the icon's click listener once, in init, so rebinding a
     * recycled row never stacks listeners.
     */
    inner class JunkClassifyViewHolder(itemView: View) : BindingViewHolder(itemView), View.OnClickListener {
        init {
            val selectIcon: ImageView = (binding as JunkClassifyBinding).selectIcon
            selectIcon.setDebouncedClick(this)
        }

        override fun bindData(request: Request2) {
            // An urgent request gets the selected background; any other gets the normal one.
            if (request.urgent) {
                (binding as JunkClassifyBinding).selectIcon.setBackgroundResource(R.drawable.cleanup_box_round_sel)
            } else {
                (binding as JunkClassifyBinding).selectIcon.setBackgroundResource(R.drawable.cleanup_box_round_nor)
            }

            (binding as JunkClassifyBinding).titleView.text = request.text
            (binding as JunkClassifyBinding).countView.text = StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 128)).append(DateUtils.formatDate(request.timestamp)).append(DateUtils.formatTime(request.timestamp)).toString()
        }

        override fun onClick(v: View) {
            val listener: OnItemClickListener<Request2>? = this@JunkClassifyAdapter.onItemClickListener
            // With no listener set, the tap is ignored.
            if (listener != null) {
                // layoutPosition indexes adapterItems directly, so the item handed to the listener
                // is the one at the row's current layout position.
                val position: Int = this.layoutPosition
                val batch = this@JunkClassifyAdapter.adapterItems[position] as Request2
                listener.onItemClick(v, position, batch)
            }
        }
    }
}
