/*
 * Binds Track rows into a list where each row shows a thumbnail, a formatted size label and a
 * checkbox tied to the shared SelectedItems set. Tapping the checkbox adds the Track to that set
 * or removes it, while tapping elsewhere on the row goes through ItemClickListener to clickAction.
 * Selection state lives only in SelectedItems, so rebinding a row redraws its checkbox from the
 * set.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.common.utils.file.size.SizeFormatter
import app.cleaner.R
import app.selection.SelectedItems
import app.media.model.Track
import app.ui.mvvm.base.TypedItemBindingAdapter as BaseBindingAdapter
import app.cleaner.view.databinding.CleanupItemMediaChildBinding
import app.image.loader.ImageLoader

/**
 * 媒体适配器
 */
class MediaAdapter(var clickAction: ((Track) -> Unit)?) :
    BaseBindingAdapter<Track>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated without attaching, so the RecyclerView adds the view to the parent itself.
        val itemView = inflater.inflate(R.layout.cleanup_item_media_child, parent, false)
        return MediaViewHolder(itemView)

    }

    inner class MediaViewHolder(itemView: View) : BindingViewHolder(itemView) {

        override fun bindData(data: Track) {
            // Seeded from SelectedItems below and captured by the checkbox listener, so each bind
            // gives the toggle a fresh starting state.
            var selected = false
            // Rows whose discNumber equals 3 show rlSystem and all others hide it, which also
            // resets recycled views.
            if (data.discNumber == 3) {
                (binding as CleanupItemMediaChildBinding).rlSystem.visibility = View.VISIBLE
            } else {
                (binding as CleanupItemMediaChildBinding).rlSystem.visibility = View.GONE
            }
            ImageLoader.with((binding as CleanupItemMediaChildBinding).ivThumb).request()
                .thumbnail(0.3f).load(data.bucket?.artist).into((binding as CleanupItemMediaChildBinding).ivThumb)
            if (SelectedItems.instance.selectedItems.contains(data)) {
                selected = true
                (binding as CleanupItemMediaChildBinding).ivSelect.setBackgroundResource(R.drawable.cleanup_box_recovery_selet)
            } else {
                (binding as CleanupItemMediaChildBinding).ivSelect.setBackgroundResource(R.drawable.cleanup_box_recovery_nor)
            }
            (binding as CleanupItemMediaChildBinding).ivSelect.setOnClickListener() {
                selected = selected.not()
                if (selected) {
                    SelectedItems.instance.selectedItems.add(data)
                    (binding as CleanupItemMediaChildBinding).ivSelect.setBackgroundResource(R.drawable.cleanup_box_recovery_selet)
                } else {
                    SelectedItems.instance.selectedItems.remove(data)
                    (binding as CleanupItemMediaChildBinding).ivSelect.setBackgroundResource(R.drawable.cleanup_box_recovery_nor)
                }
            }
            (binding as CleanupItemMediaChildBinding).tvCleanupItemSize.text = SizeFormatter.formatSizeI2(data.durationMs) +
                SizeFormatter.formatSizeUnit(data.durationMs)


        }


        init {
            itemView.setOnClickListener {
                // Reads the item at layoutPosition when the click happens, not at bind time, so it
                // follows moves in the list.
                ItemClickListener(this@MediaAdapter, adapterItems[layoutPosition] as Track).onClick(it)
            }
        }
    }
}
