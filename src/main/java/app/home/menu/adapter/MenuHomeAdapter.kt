/*
 * Supplies the RecyclerView rows of the home menu, each bound to a ParcelableState.
 * onCreateViewHolder inflates the row layout and wraps it in a MenuHomeViewHolder. Its init
 * installs a debounced click handler that finds the item at the holder's current position and
 * passes the view, position and item to the listener given to the adapter. bindData sets the item
 * on the binding, then fills icon and title from a ToolItem itself, or otherwise from the scene
 * that ScenesManager returns for the item's type.
 */
package app.home.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import support.text.StringDecoder as ByteUtil
import app.wifi.common.ext.setDebouncedClickAction
import app.tools.model.ToolItem
import app.config.model2.ParcelableState
import app.wifi.home.menu.LayoutIds
import app.wifi.home.menu.databinding.KeyItemBinding
import app.ui.mvvm.base.ItemBindingAdapter as BaseBindingAdapter
import app.ui.base2.OnItemClickListener
import support.text.StringDecoder as ByteStringDecoder
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class MenuHomeAdapter(private val listener: OnItemClickListener<ParcelableState>) : BaseBindingAdapter<ParcelableState>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.wifi_item_menu_home, parent, false)
        val holder = MenuHomeViewHolder(view)
        return holder
    }

    inner class MenuHomeViewHolder(itemView: View) : BindingViewHolder(itemView) {

        init {
            setDebouncedClickAction(itemView) {
                val position = layoutPosition
                // The position is read when the click happens, not when the row was bound, so it
                // picks the item now at that row; the cast assumes every list entry is a
                // ParcelableState and throws otherwise.
                val data = adapter.items()[position] as ParcelableState
                listener.onItemClick(it, position, data)
            }
        }

        override fun bindData(data: Any) {
            val item = data as ParcelableState
            (binding as KeyItemBinding).setItem(item)
            // For a ToolItem, retryCount is passed as the drawable resource id for the icon.
            if (item is ToolItem) {
                (binding as KeyItemBinding).icon.setImageResource(item.retryCount)
                (binding as KeyItemBinding).title.text = item.title
                // Tool items at positions 3 and 4 get a fixed subtitle
                when(layoutPosition) {
                    3 -> {
                        (binding as KeyItemBinding).subtitle.setText(ByteUtil.decode(byteArrayOf(), 105))
                    }
                    4 -> {
                        (binding as KeyItemBinding).subtitle.setText(ByteStringDecoder.decode(byteArrayOf(), 245))
                    }
                }
            } else {
                val scene = ScenesManager.getInstance().getScenes(item.type)
                // With no scene for this type, only the title is written here, so the icon and
                // subtitle are not set by this branch.
                if (scene == null) {
                    (binding as KeyItemBinding).title.text = ByteStringDecoder.decode(byteArrayOf(), 145)
                } else {
                    (binding as KeyItemBinding).icon.setImageResource(item.retryCount)
                    (binding as KeyItemBinding).title.text = scene.sceneInfo.title
                    (binding as KeyItemBinding).subtitle.text = scene.sceneInfo.subtitle
                    ByteStringDecoder.decode(byteArrayOf(), 21)
                }
            }
        }
    }
}
