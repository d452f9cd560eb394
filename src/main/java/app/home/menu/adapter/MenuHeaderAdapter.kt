/*
 * Shows menu header entries in a list and passes row clicks to the supplied listener. A
 * HeaderViewHolder wires a debounced click in its init block and fills its binding in bindData
 * from the item and from the scene that ScenesManager returns for the item's type.
 */
package app.home.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vellafen.sceneslib.manager.scenes.ScenesManager

import app.ui.mvvm.base.ItemBindingAdapter as BaseBindingAdapter
import app.ui.base2.OnItemClickListener
import app.scenes.base.util.getResources2
import app.scenes.common.ext.setDebouncedClickAction
import app.config.model2.ParcelableState

import app.scenes.home.ui.DrawableIds
import app.scenes.home.ui.LayoutIds
import app.scenes.home.ui.databinding.SimpleMediaAdBinding

class MenuHeaderAdapter constructor(
    callback: OnItemClickListener<ParcelableState>,
) : BaseBindingAdapter<ParcelableState>() {
    /**
     * Kept as a property so the inner HeaderViewHolder can reach it from its click action.
     */
    val clickListener = callback

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return HeaderViewHolder(inflater.inflate(LayoutIds.wifi_item_menu_header,parent,
            false))
    }

    inner class HeaderViewHolder(view: View) : BindingViewHolder(view) {
        init {
            // 点击条目时把当前位置的数据交给外部监听
            itemView.setDebouncedClickAction { clickedView ->
                val index = layoutPosition
                // The row's current layout position indexes the adapter's current list, so the
                // item is read when the click happens rather than captured at bind time.
                val items = adapter.currentList

                val item = items[index] as ParcelableState
                clickListener.onItemClick(clickedView, index, item)
            }
        }

        override fun bindData(item: Any) {
            val menuItem = item as ParcelableState
            (binding as SimpleMediaAdBinding).setItem(menuItem)

            val scene = ScenesManager.getInstance().getScene(menuItem.type)
            // When ScenesManager has no scene for the item's type, only the title is set; icon,
            // description and background keep whatever a recycled row last showed.
            if (scene == null) {
                (binding as SimpleMediaAdBinding).tvTitle.text =
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 27)
            } else {
                // The item's retryCount is used as the drawable resource id for the icon
                // background.
                val resID = menuItem.retryCount
                (binding as SimpleMediaAdBinding).ivIcon.setBackground(

                    getResources2().getDrawable(resID, null)
                );
                (binding as SimpleMediaAdBinding).tvTitle.text = scene.getSceneInfo().title
                (binding as SimpleMediaAdBinding).tvDesc.text = scene.getSceneInfo().description
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 250)

                (binding as SimpleMediaAdBinding).layoutRoot.setBackgroundResource(
                    if (layoutPosition == 0) DrawableIds.bg_header_item_one else DrawableIds.bg_header_item_two
                )


            }

        }

    }
}
