/*
 * Shows one status row per WifiState: each holder binds a label and an action button whose text
 * and visibility depend on the state, and forwards button taps to the adapter's item-click
 * listener together with the state at that row. The click handler is set once per holder at
 * creation, while bindData runs on every bind, so any view property one branch changes must be
 * reset by the other branches. Label and button texts all come from StringDecoder, which is
 * imported under two aliases that name the same class.
 */
package app.wifi.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.feature.wifi.AppResources
import app.core.feature.wifi.databinding.RecycledItemBinding
import app.core.network.check.setDebouncedClickAction
import app.ui.mvvm.base.ItemBindingAdapter as BaseBindingAdapter
import support.text.StringDecoder as ByteStringDecoder
import com.vellafen.sceneslib.manager.network.WifiState
import support.text.StringDecoder as ByteUtil

class WifiStateItemDelegate : BaseBindingAdapter<WifiState>() {

    inner class WifiStateHolder(
        itemView: View
    ) : BindingViewHolder(itemView) {
        /**
         * Registered in init rather than in bindData, so a recycled holder keeps a single handler;
         * it reads layoutPosition at tap time and fetches the item from adapter.items(), so the
         * reported state matches the row currently shown, not the one first bound.
         */
        init {
            (mBinding as RecycledItemBinding).actionButton.setDebouncedClickAction {
                // With no onItemClickListener set, the tap does nothing.
                onItemClickListener?.onItemClick(it, layoutPosition,
                    adapter.items()[layoutPosition] as WifiState
                )
            }
        }

        override fun bindData(item: Any) {
            val wifiState = item as WifiState
            // Every branch sets the button visibility explicitly because a recycled holder may
            // still show the button from a previous state; only the three visible branches set the
            // button text, and hidden branches leave the old text in place unseen.
            when (wifiState) {
                WifiState.Connected -> {
                    (mBinding as RecycledItemBinding).textView.text = ByteUtil.decode(byteArrayOf(), 178)
                    (mBinding as RecycledItemBinding).actionButton.visibility = View.GONE
                }
                WifiState.PowerOn -> {
                    (mBinding as RecycledItemBinding).textView.text = ByteStringDecoder.decode(byteArrayOf(), 169)
                    (mBinding as RecycledItemBinding).actionButton.visibility = View.GONE
                }
                WifiState.PowerOff -> {
                    (mBinding as RecycledItemBinding).textView.text = ByteStringDecoder.decode(byteArrayOf(), 46)
                    (mBinding as RecycledItemBinding).actionButton.visibility = View.GONE
                }
                WifiState.NotLocationAuth -> {
                    (mBinding as RecycledItemBinding).textView.text = ByteUtil.decode(byteArrayOf(), 180)
                    (mBinding as RecycledItemBinding).actionButton.text = ByteUtil.decode(byteArrayOf(), 26)
                    (mBinding as RecycledItemBinding).actionButton.visibility = View.VISIBLE
                }
                WifiState.Connecting -> {
                    (mBinding as RecycledItemBinding).textView.text = ByteStringDecoder.decode(byteArrayOf(), 215)
                    (mBinding as RecycledItemBinding).actionButton.visibility = View.GONE
                }
                WifiState.ManualDisconnect -> {
                    (mBinding as RecycledItemBinding).textView.text = ByteStringDecoder.decode(byteArrayOf(), 137)
                    (mBinding as RecycledItemBinding).actionButton.text = ByteUtil.decode(byteArrayOf(), 205)
                    (mBinding as RecycledItemBinding).actionButton.visibility = View.VISIBLE
                }
                WifiState.NoneConnected -> {
                    (mBinding as RecycledItemBinding).textView.text = ByteUtil.decode(byteArrayOf(), 125)
                    (mBinding as RecycledItemBinding).actionButton.text = ByteStringDecoder.decode(byteArrayOf(), 82)
                    (mBinding as RecycledItemBinding).actionButton.visibility = View.VISIBLE
                }
                else -> {
                    (mBinding as RecycledItemBinding).textView.text = ByteStringDecoder.decode(byteArrayOf(), 200)
                    (mBinding as RecycledItemBinding).actionButton.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(AppResources.wifi_item_wifi_state, parent, false)
        return WifiStateHolder(view)
    }
}
