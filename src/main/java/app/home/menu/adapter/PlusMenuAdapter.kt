/*
 * Supplies the RecyclerView rows of the plus menu, bound the same way as the home menu rows but
 * with a different row layout. A debounced click sends the row's current position and item to the
 * listener. bindData looks up the scene for the item's type first. If a scene exists, the icon
 * comes from the item and the title from the scene. Otherwise a ToolItem shows its own icon and
 * title, and any other item gets a fixed title. No subtitle is set and setItem is not called.
 */
package app.home.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.wifi.common.ext.setDebouncedClickAction
import app.tools.model.ToolItem
import app.config.model2.ParcelableState
import app.wifi.home.menu.LayoutIds
import app.wifi.home.menu.databinding.AliasName
import app.ui.mvvm.base.ItemBindingAdapter as BaseBindingAdapter
import app.ui.base2.OnItemClickListener
import support.text.StringDecoder as ByteStringDecoder
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class PlusMenuAdapter(private val listener: OnItemClickListener<ParcelableState>) : BaseBindingAdapter<ParcelableState>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.wifi_item_menu_home_plus, parent, false)
        val holder = PlusMenuViewHolder(view)
        return holder
    }

    inner class PlusMenuViewHolder(itemView: View) : BindingViewHolder(itemView) {
        init {
            setDebouncedClickAction(itemView) {
                val position = layoutPosition
                // The cast assumes every entry in the adapter's list is a ParcelableState; any
                // other type throws ClassCastException.
                val data = adapter.items()[position] as ParcelableState
                listener.onItemClick(it, position, data)
            }
        }

        override fun bindData(data: Any) {
            val item = data as ParcelableState
            val scene = ScenesManager.getInstance().getScenes(item.type)
            // The scene check comes before the ToolItem check, so a ToolItem whose type has a
            // scene shows the scene's title instead of its own.
            if (scene == null) {
                if (item is ToolItem) {
                    (binding as AliasName).icon.setImageResource(item.retryCount)
                    (binding as AliasName).title.text = item.title
                } else {
                    (binding as AliasName).title.text = ByteStringDecoder.decode(byteArrayOf(), 223)
                }
                return
            } else {
                (binding as AliasName).icon.setImageResource(item.retryCount)
                (binding as AliasName).title.text = scene.sceneInfo.title
                val extra = scene.sceneInfo.extra
            }

        }
    }
}
