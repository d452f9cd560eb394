/*
 * Binds ParcelableState items into menu rows and reports taps to the listener passed in. Each row
 * is inflated from the chara menu layout. bindData looks up the item's type in ScenesManager and
 * fills the icon, title and subtitle from the scene info when a scene is found. Otherwise it uses
 * the ToolItem's own fields, or a fixed decoded title for any other item. The click handler is
 * attached once per holder and resolves its item only when a tap happens.
 */
package app.home.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.model2.ParcelableState
import app.home.R
import app.home.databinding.WifiItemMenuCharaBinding
import app.network.check.setDebouncedClickAction
import support.text.StringDecoder as StringCipher
import app.tools.model.ToolItem
import app.ui.mvvm.base.TypedItemBindingAdapter as BaseBindingAdapter
import app.ui.base2.OnItemClickListener
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class CharaMenuAdapter(val listener: OnItemClickListener<ParcelableState>) :
    BaseBindingAdapter<ParcelableState>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return CharaViewHolder(inflater.inflate(R.layout.wifi_item_menu_chara, parent, false))
    }

    inner class CharaViewHolder(view: View) : BindingViewHolder(view) {
        init {
            // The position is read when the click fires, not at bind time, so a recycled holder
            // reports the item it currently shows.
            view.setDebouncedClickAction {
                val pos = layoutPosition
                val item = this@CharaMenuAdapter.adapter.items[pos] as ParcelableState
                listener.onItemClick(it, pos, item)
            }
        }

        override fun bindData(item: ParcelableState) {
            // A scene registered for item.type takes precedence over the item's own title. In both
            // the scene branch and the ToolItem branch, retryCount is passed as the icon's
            // drawable resource id.
            val page = ScenesManager.getInstance().getScene(item.type)
            if (page != null) {
                (binding as WifiItemMenuCharaBinding).iconView.setImageResource(item.retryCount)
                (binding as WifiItemMenuCharaBinding).titleView.setText(page.sceneInfo.title)
                (binding as WifiItemMenuCharaBinding).subtitleView.setText(page.sceneInfo.subtitle)
                val style = page.sceneInfo.style
            } else {
                // 未找到场景时按工具项或默认文案显示
                if (item is ToolItem) {
                    (binding as WifiItemMenuCharaBinding).iconView.setImageResource(item.retryCount)
                    (binding as WifiItemMenuCharaBinding).titleView.setText(item.title)
                } else {
                    (binding as WifiItemMenuCharaBinding).titleView.setText(StringCipher.decode(byteArrayOf(), 50))
                }
            }
        }
    }
}
