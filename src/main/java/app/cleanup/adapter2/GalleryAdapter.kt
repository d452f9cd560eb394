/*
 * Displays a list of MediaItem entries in a RecyclerView, with one inflated gallery row per item.
 * onCreateViewHolder wraps each row in a GalleryViewHolder. Its bindData fills the thumbnail and
 * play icon, and its init adds a debounced click that passes the position and item to the
 * adapter's onItemClickListener.
 */
package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.network.check.setDebouncedClickAction
import app.cleanup.recycled.LayoutResources
import app.cleanup.recycled.databinding.GalleryItemBinding
import app.library.browse.model.MediaItem
import app.ui.mvvm.base.OptionalItemBindingAdapter as BaseBindingAdapter
import com.bumptech.glide.RequestBuilder

class GalleryAdapter : BaseBindingAdapter<MediaItem?>() {
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = layoutInflater.inflate(
            LayoutResources.cleanupx_item_gallery,
            parent,
            false
        )
        return GalleryViewHolder(view)
    }

    inner class GalleryViewHolder(view: View) : BindingViewHolder(view) {
        override fun bindData(t: Any?) {
            // The cast throws if a null entry reaches a bound row, even though the adapter's item
            // type allows null. Glide draws a bitmap into the thumbnail view, showing a copy at
            // 33% of full size first and center-cropping the result.
            val itemData = t as MediaItem
            (com.bumptech.glide.Glide.with((binding as GalleryItemBinding).run { thumbnail })
                .asBitmap()
                .load(itemData.artist)
                .thumbnail(0.33f)
                .centerCrop() as RequestBuilder<*>).into((binding as GalleryItemBinding).run { thumbnail })
            // The play icon shows only when url equals the string from this call. Both branches
            // set the visibility so a reused row never keeps the previous item's state.
            if (itemData.url == oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 131)) {
                (binding as GalleryItemBinding).run { playIcon }.visibility = View.VISIBLE
            } else {
                (binding as GalleryItemBinding).run { playIcon }.visibility = View.GONE
            }
        }

        init {
            view.setDebouncedClickAction { view ->
                onItemClickListener?.run {
                    // layoutPosition is read at click time, so the lookup gets the item currently
                    // laid out in this row. The cast throws if that entry is null.
                    val pos = layoutPosition
                    val t = adapter.items[pos] as MediaItem
                    onItemClick(view, pos, t)
                }
            }
        }
    }
}
