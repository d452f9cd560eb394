/*
 * Binds each PageKey to a menu row and sizes the row by the item's type. The delegate inflates
 * mine_item_menu_detail, and MineMenuHolder fills the row's KeyItemBinding with the item. Type 1
 * rows are taller and load the item's source into the icon with Glide, showing the avatar drawable
 * as placeholder and on error, clipped with rounded corners. Other types only get a shorter row.
 */
package app.mine.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.base.core.app.holder.AppComponentHolder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.media.image.request.BaseAdAdapter
import app.module.feature.mine.R
import app.module.feature.mine.databinding.KeyItemBinding
import app.cache.model2.PageKey
import app.ui.mvvm.base.ItemBindingAdapter as BaseBindingAdapter

class MineMenuDetailDelegate : BaseBindingAdapter<PageKey>(){

    /**
     * The view is not attached to the parent (the false argument), so RecyclerView can add the row
     * itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.mine_item_menu_detail, group, false)
        return MineMenuHolder(view)
    }

    /**
     * ViewHolder
     */
    inner class MineMenuHolder(root: View) : BindingViewHolder(root){
        /**
         * dataItem must be a PageKey, or the cast throws ClassCastException.
         */
        override fun bindData(dataItem: Any) {
            val mine = dataItem as PageKey
            (binding as KeyItemBinding).setItem(mine)
            // The params object is changed in place, and both branches set its height, so a reused
            // row never keeps the other type's height.
            val param = (binding as KeyItemBinding).itemLayout.layoutParams
            // Adding 0.5 before truncating rounds to the nearest pixel. At density 2.0, 60 × 2.0 +
            // 0.5 = 120.5 becomes 120 px, used for both the row height and the corner radius. At
            // density 1.5, the 48dp branch gives 72.5, which becomes 72 px.
            if (mine.type == 1){
                // 60dp converted to pixels
                param.height = (AppComponentHolder.baseAppComponent.context().resources.displayMetrics.density * 60.0f + 0.5f).toInt()
                (Glide.with((binding as KeyItemBinding).ivIcon) as RequestManager)
                    .load(mine.source)
                    .placeholder(R.drawable.mine_icon_avatar)
                    .error(R.drawable.mine_icon_avatar)
                    .apply(
                        BaseAdAdapter().transform(
                            RoundedCorners(
                                (AppComponentHolder.baseAppComponent.context().resources.displayMetrics.density * 60.0f + 0.5f).toInt()
                            ), true
                        )
                    )
                    .into( (binding as KeyItemBinding).ivIcon)
            } else {
                // 48dp converted to pixels
                param.height = (AppComponentHolder.baseAppComponent.context().resources.displayMetrics.density * 48.0f + 0.5f).toInt()
            }
        }
    }

}
