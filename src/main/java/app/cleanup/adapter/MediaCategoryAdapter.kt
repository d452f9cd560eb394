/*
 * Shows Batch items as media-category rows. The count view shows a down arrow when the batch is
 * enabled and an up arrow otherwise. On every bind, the select icon gets a new
 * SelectionClickListener that holds this holder, the batch and the adapter. The title text is
 * chosen by the batch's count.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.core.R
import app.cleanup.core.databinding.MediaCategoryBinding
import app.config.model.Batch
import app.ui.mvvm.base.TypedItemBindingAdapter as BaseBindingAdapter
import support.text.StringDecoder as ByteStringDecoder
import support.text.StringDecoder as StringDecryptor

/**
 * The callback takes a clicked flag, the batch and a category int, and as a var it can be replaced
 * after construction.
 */
class MediaCategoryAdapter(var callback: (clicked: Boolean, batch: Batch, category: Int) -> Unit) : BaseBindingAdapter<Batch>() {
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView: View = layoutInflater.inflate(R.layout.cleanup_item_media_catogry, parent, false)
        return MediaCategoryViewHolder(itemView)
    }

    inner class MediaCategoryViewHolder(itemView: View) : BindingViewHolder(itemView) {
        override fun bindData(batch: Batch) {
            if (batch.enabled) {
                (binding as MediaCategoryBinding).countView.setBackgroundResource(R.drawable.cleanup_icon_arrow_down_black)
            } else {
                (binding as MediaCategoryBinding).countView.setBackgroundResource(R.drawable.cleanup_icon_arrow_up_black)
            }

            (binding as MediaCategoryBinding).selectIcon.setOnClickListener(SelectionClickListener(this, batch, this@MediaCategoryAdapter))
            // The title depends on the media category
            when (batch.count) {
                // Only counts 1 to 4 set a title, so a row bound with any other count keeps
                // whatever title it last showed.
                1 -> (binding as MediaCategoryBinding).titleView.setText(ByteStringDecoder.decode(byteArrayOf(), 155))
                2 -> (binding as MediaCategoryBinding).titleView.text = ByteStringDecoder.decode(byteArrayOf(), 109)
                // Counts 3 and 4 use decrypt, where counts 1 and 2 use decode.
                3 -> (binding as MediaCategoryBinding).titleView.setText(StringDecryptor.decrypt(byteArrayOf(), 15))
                4 -> (binding as MediaCategoryBinding).titleView.setText(StringDecryptor.decrypt(byteArrayOf(), 41))
            }
        }
    }
}
