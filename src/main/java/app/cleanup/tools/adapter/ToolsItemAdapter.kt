/*
 * Displays a grid or list of ToolItem entries in a RecyclerView, with one inflated row per item.
 * The adapter builds an ItemViewHolder for each row. In its constructor the holder attaches a
 * debounced click handler that forwards the clicked row's position and item to the shared
 * onItemClickListener. On each bind, the holder loads the item's icon and then chooses a title and
 * background colour from the item's numeric type. The type 511 row also redraws its icon to match
 * FlashlightController.isOpen.
 */
package app.cleanup.tools.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.network.check.setDebouncedClickAction
import app.ui.mvvm.base.OptionalItemBindingAdapter as BaseBindingAdapter
import app.cleanup.main.R
import app.cleanup.main.databinding.ToolsItemBinding
import app.flashlight.FlashlightController
import app.tools.model.ToolItem
import support.text.StringDecoder as ByteStringDecoder
import common.ui.image.ext.loadImage
import support.text.StringDecoder

/**
 * Row items come from the base adapter's list and are always cast to ToolItem, both on click and
 * on bind.
 */
class ToolsItemAdapter : BaseBindingAdapter<ToolItem>() {

    /**
     * Passing false for attachToRoot leaves attaching the row to the RecyclerView, while parent
     * still supplies the layout params.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = inflater.inflate(R.layout.cleanupx_tools_item_menu, parent, false)
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(itemView: View) : BaseBindingAdapter.BindingViewHolder(itemView) {
        init {
            // The handler is set once per holder, not on every bind. It reads layoutPosition only
            // when a click happens, so a recycled holder reports whatever row it shows at that
            // moment.
            itemView.setDebouncedClickAction { view ->
                onItemClickListener?.let { listener ->
                    val position = layoutPosition
                    // The item is looked up in the adapter's current list by that position. The
                    // list is reached through adapter, not a captured item, so it reflects the
                    // data at click time.
                    val mData = adapter.dataList()
                    val item = (mData[position] as ToolItem)
                    listener.onItemClick(view, position, item)
                }
            }
        }

        /**
         * Binding anything other than a ToolItem makes this cast throw ClassCastException.
         */
        override fun bindData(data: Any?) {
            data as ToolItem
            val mBinding0 = this.mBinding as ToolsItemBinding
            var mBinding = this.mBinding as ToolsItemBinding
            // Every type first gets its own iconRes() here; the type 511 branch below may replace
            // it.
            with(mBinding0.ivIcon) binding@{
                loadImage(this@binding, data.iconRes())
            }
            // Each type code selects two decoded strings: the title text and a colour string.
            // Color.parseColor turns the colour string into the background colour.
            when (data.type) {
                111 -> {
                    mBinding.tvTitle.text = ByteStringDecoder.decode(byteArrayOf(), 64)
                    mBinding.vBackground.setBackgroundColor(Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 139)))
                }
                211 -> {
                    mBinding.tvTitle.text = StringDecoder.decode(byteArrayOf(), 240)
                    mBinding.vBackground.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 34)))
                }
                311 -> {
                    mBinding.tvTitle.text = ByteStringDecoder.decode(byteArrayOf(), 91)
                    mBinding.vBackground.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 183)))
                }

                411 -> {
                    mBinding.tvTitle.text = StringDecoder.decode(byteArrayOf(), 111)
                    mBinding.vBackground.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 48)))
                }

                // FlashlightController.isOpen is read only while binding. A change in flashlight
                // state shows on this row only after the item is bound again.
                511 -> {
                    mBinding.tvTitle.text = ByteStringDecoder.decode(byteArrayOf(), 126)
                    mBinding.vBackground.setBackgroundColor(Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 62)))
                    if (FlashlightController.isOpen) {
                        // Flashlight on: the item's own icon
                        var mBinding6 = (mBinding0.ivIcon)
                        with(mBinding6) {
                            loadImage(this@with, data.iconRes())
                        }
                    } else {
                        // Flashlight off: the "closed" flashlight icon
                        var mBinding5 = (mBinding0.ivIcon)
                        with(mBinding5) {
                            loadImage(this@with, R.drawable.cleanup_icon_tools_flashlight_close)
                        }
                    }
                }
                611 -> {
                    mBinding.tvTitle.text = ByteStringDecoder.decode(byteArrayOf(), 36)
                    mBinding.vBackground.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 234)))
                }
                711 -> {
                    mBinding.tvTitle.text = ByteStringDecoder.decode(byteArrayOf(), 190)
                    mBinding.vBackground.setBackgroundColor(Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 125)))
                }
                811 -> {
                    mBinding.tvTitle.text = StringDecoder.decode(byteArrayOf(), 173)
                    mBinding.vBackground.setBackgroundColor(Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 17)))
                }
                else -> {
                    mBinding.tvTitle.text = ByteStringDecoder.decode(byteArrayOf(), 89)
                    mBinding.vBackground.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 1)))
                }
            }
        }
    }

}
