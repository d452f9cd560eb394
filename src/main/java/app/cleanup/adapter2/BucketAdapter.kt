/*
 * Binds a RecyclerView list of Attachment items as bucket cards. Each card shows a rounded cover
 * that Glide loads from the attachment's label, or an empty-cover view when the label is null or
 * empty. It also shows the value as the name, and a flag when isHttpUrl is true. Row clicks go to
 * onItemClickListener with the row's position and item.
 */
package app.cleanup.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.common.ext.setDebouncedClickAction
import app.cleanup.gallery.R
import app.cleanup.gallery.databinding.CleanupxItemBucketBinding
import app.library.browse.model.Attachment
import app.ui.mvvm.base.TypedItemBindingAdapter as BaseBindingAdapter
import app.device2.DensityUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

//bucket
class BucketAdapter : BaseBindingAdapter<Attachment>() {
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated without attaching to parent, because RecyclerView adds the row view itself.
        val binding = layoutInflater.inflate(R.layout.cleanupx_item_bucket, parent, false)
        return BucketViewHolder(binding)
    }

    inner class BucketViewHolder(itemView: View) : BindingViewHolder(itemView) {
        init {
            itemView.setDebouncedClickAction {
                // The item is read by layoutPosition at click time rather than captured at bind,
                // so the click reports whatever item currently sits in that row.
                onItemClickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as Attachment)
            }
        }

        override fun bindData(item: Attachment) {
            val attachment = item
            //一个bitmap的圆角效果
            val roundedCorners = RoundedCorners(DensityUtils.dpToPx(8f))
            val requestOptions = RequestOptions()
                .transform(roundedCorners)
                .override(DensityUtils.dpToPx(300f), DensityUtils.dpToPx(300f))
            val bucketBinding = binding as CleanupxItemBucketBinding
            //根据Attachment的label进行不同样式的展示、
            if (attachment.label.isNullOrEmpty()) {
                bucketBinding.emptyCover.visibility = View.VISIBLE
                bucketBinding.coverLayout.visibility = View.GONE
            } else {
                bucketBinding.emptyCover.visibility = View.GONE
                bucketBinding.coverLayout.visibility = View.VISIBLE
                val path = attachment.label
                com.bumptech.glide.Glide.with(bucketBinding.ivCover)
                    .asBitmap()
                    .load(path)
                    .apply(requestOptions)
                    .placeholder(R.drawable.cleanup_gallery_images_placeholder)
                    .error(R.drawable.cleanup_gallery_images_placeholder)
                    .into(bucketBinding.ivCover)
            }
            //name
            bucketBinding.tvName.text = attachment.value
            val isHttp = attachment.isHttpUrl()
            if (isHttp) {
                bucketBinding.flagView.visibility = View.VISIBLE
            } else {
                bucketBinding.flagView.visibility = View.GONE
            }
        }
    }
}
