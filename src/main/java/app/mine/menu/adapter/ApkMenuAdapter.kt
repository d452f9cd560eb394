/*
 * Shows ApkEntry items in a RecyclerView using the mine_item_menu_apk layout. Each holder sets up
 * a debounced click in its constructor that reports the view, position and item to the optional
 * onItemClickListener. bindData hands the entry to the data binding, and for type 0 shows a fixed
 * drawable in place of the Lottie view.
 */
package app.mine.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ad.R
import app.ad.databinding.ApkBinding
import app.cache.model2.ApkEntry
import app.network.check.setDebouncedClickAction
import app.ui.mvvm.base.ItemBindingAdapter as BaseBindingAdapter

class ApkMenuAdapter : BaseBindingAdapter<ApkEntry>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        //创建
        val view = inflater.inflate(R.layout.mine_item_menu_apk, parent, false)
        return ApkViewHolder(view)
    }

    inner class ApkViewHolder(view: View) : BindingViewHolder(view) {
        init {
            view.setDebouncedClickAction { clicked ->
                onItemClickListener?.let { listener ->
                    val position = layoutPosition
                    listener.onItemClick(
                        clicked,
                        position,
                        adapter.items[position] as ApkEntry
                    )
                }
            }
        }

        override fun bindData(data: Any) {
            data as ApkEntry
            (binding as ApkBinding).bindItem(data)
            // Only type 0 changes view visibility; any other type keeps whatever this recycled
            // holder last showed.
            when (data.type) {
                0 -> {
                    val iconRes = R.drawable.mine_icon_god_of_wealth
                    (binding as ApkBinding).lottieView.visibility = View.GONE
                    (binding as ApkBinding).iconView.visibility = View.VISIBLE
                    (binding as ApkBinding).iconView.setImageResource(iconRes)
                }
            }
        }
    }
}
