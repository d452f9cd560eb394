/*
 * Shows CacheEntry menu items in a RecyclerView using the mine_item_menu layout. Each holder wires
 * a debounced click that reports the view, current layoutPosition and item to the optional
 * onItemClickListener. bindData passes the entry to the data binding, then by entry type calls
 * showIcon for a static drawable or showLottie for an animation named by StringDecoder strings.
 * Each of these hides the other view.
 */
package app.mine.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ad.R
import app.ad.databinding.SimpleMediaAdBinding
import app.cache.model2.CacheEntry
import support.text.StringDecoder as ByteDecoder
import app.network.check.setDebouncedClickAction
import app.ui.mvvm.base.ItemBindingAdapter as BaseBindingAdapter
import support.text.StringDecoder

/**
 * 我的菜单适配器
 */
class MenuAdapter : BaseBindingAdapter<CacheEntry>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        //创建
        val view = inflater.inflate(R.layout.mine_item_menu, parent, false)
        return MenuViewHolder(view)
    }

    inner class MenuViewHolder(itemView: View) : BindingViewHolder(itemView) {
        init {
            itemView.setDebouncedClickAction { clicked ->
                onItemClickListener?.let { listener ->
                    val position = layoutPosition
                    listener.onItemClick(
                        clicked,
                        position,
                        adapter.items[position] as CacheEntry
                    )
                }
            }
        }

        override fun bindData(data: Any) {
            data as CacheEntry
            (binding as SimpleMediaAdBinding).bindItem(data)
            // Types 0 and 2 play Lottie animations, while 1 and 3 to 5 show drawables. Any other
            // type leaves both views as the previously bound item set them.
            when (data.type) {
                0 -> {
                    showLottie(
                        ByteDecoder.decode(byteArrayOf(), 198),
                        StringDecoder.decode(byteArrayOf(), 4)
                    )
                }

                1 -> {
                    showIcon(R.drawable.mine_icon_lottery_card)
                }

                2 -> {
                    val animationName =
                        ByteDecoder.decode(byteArrayOf(), 76)
                    val folderName = StringDecoder.decode(byteArrayOf(), 164)
                    showLottie(animationName, folderName)
                }
                3 -> {
                    showIcon(R.drawable.mine_icon_phrase)
                }
                4 -> {
                    showIcon(R.drawable.mine_icon_setting)
                }
                5 -> {
                    showIcon(R.drawable.mine_icon_about)
                }
            }
        }


        /**
         * 显示icon
         */
        fun showIcon(iconRes: Int) {
            (binding as SimpleMediaAdBinding).lottieView.visibility = View.GONE
            (binding as SimpleMediaAdBinding).iconView.visibility = View.VISIBLE
            (binding as SimpleMediaAdBinding).iconView.setImageResource(iconRes)
        }

        /**
         * 显示lottie
         */
        fun showLottie(lottieFile: String, folderName: String) {
            (binding as SimpleMediaAdBinding).iconView.visibility = View.GONE
            (binding as SimpleMediaAdBinding).lottieView.apply {
                visibility = View.VISIBLE
                // The asset folder is set before the animation loads so that images the animation
                // references are looked up in that folder.
                setImageAssetsFolder(folderName)
                setAnimation(lottieFile)
            }
        }
    }
}
