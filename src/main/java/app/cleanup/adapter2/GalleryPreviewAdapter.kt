/*
 * Binds HistoryRecord items into preview tiles. Glide loads each record's path, center-cropped,
 * into the preview image. An action view is shown only for records whose title equals one fixed
 * value, and its clicks go through HolderClickListener.
 */
package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.gallery.R
import app.cleanup.gallery.databinding.CleanupxItemGalleryPreviewBinding
import app.cache.entity.HistoryRecord
import app.ui.mvvm.base.TypedItemBindingAdapter as BaseBindingAdapter

class GalleryPreviewAdapter : BaseBindingAdapter<HistoryRecord>() {
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = layoutInflater.inflate(R.layout.cleanupx_item_gallery_preview, parent, false)
        return GalleryPreviewViewHolder(binding)
    }

    inner class GalleryPreviewViewHolder(itemView: View) : BindingViewHolder(itemView) {
        /**
         * Gives code that holds a view holder a reference to its enclosing adapter.
         */
        val outer: GalleryPreviewAdapter get() = this@GalleryPreviewAdapter

        override fun bindData(item: HistoryRecord) {
            val attachment = item
            val previewBinding = binding as CleanupxItemGalleryPreviewBinding
            com.bumptech.glide.Glide.with(previewBinding.ivPreview)
                .load(attachment.path)
                .thumbnail(0.33f)
                .centerCrop()
                .into(previewBinding.ivPreview)
            // Visibility is set in both branches so that a recycled holder never keeps the action
            // view from an earlier row.
            if (attachment.title == o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 160)) {
                previewBinding.actionView.visibility = View.VISIBLE
                previewBinding.actionView.setOnClickListener(HolderClickListener(this))
            } else {
                previewBinding.actionView.visibility = View.GONE
            }
        }
    }
}
