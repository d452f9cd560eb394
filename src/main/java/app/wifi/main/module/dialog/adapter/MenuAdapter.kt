/*
 * Fills the rows of a dialog menu from SourceInfo items. Each item's type code picks an icon and a
 * label that is decoded from bytes at bind time. The adapter creates a MenuViewHolder for each
 * row. Each holder sets up a debounced click in its constructor and fills its ImageTextBinding in
 * bindData whenever the base adapter binds a position. The click handler looks the item up again
 * in the adapter's list by layoutPosition, so that list must match the rows on screen.
 */
package app.wifi.main.module.dialog.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import support.text.StringDecoder as ByteStringDecoder
import app.wifi.common.view.setDebouncedClickAction
import app.wifi.main.module.AppResources
import app.wifi.main.module.WifiIconIds
import app.ui.binding.ImageTextBinding
import app.prefs.model.SourceInfo
import app.ui.mvvm.base.ItemBindingAdapter as BaseBindingAdapter
import imaging.core.view.ext.loadImage
import support.text.StringDecoder as ByteUtil

class MenuAdapter : BaseBindingAdapter<SourceInfo>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        // Passing false leaves attaching the row to the RecyclerView. With true, the inflater
        // would return the parent group instead of the row view.
        return MenuViewHolder(inflater.inflate(AppResources.wifi_item_dialog_menu, group, false))
    }

    /**
     * The holder is inner so it can reach the adapter's onItemClickListener and item list through
     * this@MenuAdapter.
     */
    inner class MenuViewHolder(view: View) : BindingViewHolder(view) {
        init {
            // Forwards clicks on the row to the adapter's item listener, if one is set
            view.setDebouncedClickAction { clickedView ->
                onItemClickListener?.onItemClick(
                    clickedView,
                    layoutPosition,
                    this@MenuAdapter.adapter.items()[layoutPosition] as SourceInfo
                )
            }
        }

        /**
         * The cast means any item that is not a SourceInfo throws ClassCastException. A type code
         * not listed below leaves the row's old icon and text in place, because holders are
         * recycled. For example, a holder that showed type 9 and is rebound to type 5 keeps the
         * signal-boost icon and label.
         */
        public override fun bindData(item: Any) { val data = item as SourceInfo
            // In each branch the label comes from StringDecoder.decode with a different integer
            // argument. ByteStringDecoder and ByteUtil are two import aliases for that same
            // StringDecoder.
            when (data.type) {
                4 -> {
                    (mBinding as ImageTextBinding).imageView.loadImage(WifiIconIds.wifi_icon_pop_speed_up)
                    // Label bytes are decoded in place before use
                    val bytes = byteArrayOf()
                    var i = 11
                    while (i >= 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        i--
                    }
                    bytes[0] = (bytes[0].toInt() xor 92).toByte()
                    (mBinding as ImageTextBinding).textView.text = String(bytes, Charsets.UTF_8)
                }
                9 -> {
                    (mBinding as ImageTextBinding).imageView.loadImage(WifiIconIds.wifi_icon_pop_signal_boost)
                    (mBinding as ImageTextBinding).textView.text = ByteStringDecoder.decode(byteArrayOf(), 121)
                }
                11 -> {
                    (mBinding as ImageTextBinding).imageView.loadImage(WifiIconIds.wifi_icon_pop_security)
                    (mBinding as ImageTextBinding).textView.text = ByteUtil.decode(byteArrayOf(), 192)
                }
                12 -> {
                    (mBinding as ImageTextBinding).imageView.loadImage(WifiIconIds.wifi_icon_pop_speed_test)
                    (mBinding as ImageTextBinding).textView.text = ByteStringDecoder.decode(byteArrayOf(), 253)
                }
                // Codes from 1005 to 1008 follow the same icon-plus-decoded-label pattern as the
                // smaller codes above.
                1005 -> {
                    (mBinding as ImageTextBinding).imageView.loadImage(WifiIconIds.wifi_icon_pop_hotspot_info)
                    (mBinding as ImageTextBinding).textView.text = ByteUtil.decode(byteArrayOf(), 168)
                }
                1006 -> {
                    (mBinding as ImageTextBinding).imageView.loadImage(WifiIconIds.wifi_icon_pop_report_fishing)
                    (mBinding as ImageTextBinding).textView.text = ByteUtil.decode(byteArrayOf(), 179)
                }
                1007 -> {
                    (mBinding as ImageTextBinding).imageView.loadImage(WifiIconIds.wifi_icon_pop_disconnect)
                    (mBinding as ImageTextBinding).textView.text = ByteUtil.decode(byteArrayOf(), 92)
                }
                1008 -> {
                    (mBinding as ImageTextBinding).imageView.loadImage(WifiIconIds.wifi_icon_pop_password_connect)
                    (mBinding as ImageTextBinding).textView.text = ByteUtil.decode(byteArrayOf(), 60)
                }
            }
        }
    }
}
