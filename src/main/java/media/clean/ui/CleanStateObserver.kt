/*
 * Reacts to each emitted card by reading the cleanup items from the owner's view model, storing
 * them on the owner and switching the binding between its empty layout and its content and action
 * layouts. When the list is missing or has no items, it also sends a tracking event whose name
 * depends on the owner's mode and whose label depends on the item count, and it sets the empty
 * text and image for that mode. It ends every call by refreshing the owner's list with its first
 * id.
 */
package media.clean.ui

import android.view.View
import androidx.lifecycle.Observer
import support.text.StringDecoder as TextDecoder
import app.media.base.util.ResourceUtils
import app.tracking.EventTracker
import app.cleanup.viewmodel.CleanupViewModel
import app.media.model.ItemCard
import app.media.module.Drawables
import app.media.module.databinding.CleanBinding
import support.text.StringDecoder

/**
 * Copies the items of the model's card into the fragment and shows either the
 * empty state for the current media type or the list, then refreshes the list.
 */
class CleanStateObserver(val owner: CyleLorFragment) : Observer<ItemCard> {
    /**
     * The owner's mModel must be a CleanupViewModel and mBinding a CleanBinding, or these casts
     * throw ClassCastException.
     */
    override fun onChanged(value: ItemCard) {
        val model = owner.mModel as CleanupViewModel
        owner.items = model.cleanupItem?.items
        val items = owner.items
        // A null list and a list with no items both lead to the empty state.
        if (items == null || items.isEmpty()) {
            val binding = owner.mBinding as CleanBinding
            // The mode is matched against decoded keys; a mode that matches neither branch sends
            // no event and leaves the empty text and image unchanged, but the layout switch below
            // still runs.
            when (owner.mode) {
                StringDecoder.decode(byteArrayOf(), 255) -> {
                    val count: Int = (owner.mModel as CleanupViewModel).itemCount
                    val eventName = StringDecoder.decode(byteArrayOf(), 8)
                    // Counts of 2 and 4 each have their own label; any other count, including 0,
                    // uses the else label.
                    val supplier = when (count) {
                        2 -> StringDecoder.decode(byteArrayOf(), 253)
                        4 -> TextDecoder.decode(byteArrayOf(), 70)
                        else -> StringDecoder.decode(byteArrayOf(), 136)
                    }
                    EventTracker.trackEvent(eventName, supplier)
                    binding.emptyText.text = StringDecoder.decode(byteArrayOf(), 122)
                    binding.emptyImage.background = ResourceUtils.getResources().getDrawable(Drawables.cleanup_video_recycle_empty, null)
                }
                StringDecoder.decode(byteArrayOf(), 28) -> {
                    val count: Int = (owner.mModel as CleanupViewModel).itemCount
                    val eventName = StringDecoder.decode(byteArrayOf(), 91)
                    val supplier = when (count) {
                        2 -> StringDecoder.decode(byteArrayOf(), 253)
                        4 -> TextDecoder.decode(byteArrayOf(), 70)
                        else -> StringDecoder.decode(byteArrayOf(), 136)
                    }
                    EventTracker.trackEvent(eventName, supplier)
                    binding.emptyText.text = TextDecoder.decode(byteArrayOf(), 141)
                    binding.emptyImage.background = ResourceUtils.getResources().getDrawable(Drawables.cleanup_images_recycle_empty, null)
                }
            }
            // Only the empty layout stays visible, while GONE removes the content and action
            // layouts from the layout pass.
            binding.emptyLayout.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
            binding.actionLayout.visibility = View.GONE
        } else {
            val binding = owner.mBinding as CleanBinding
            binding.emptyLayout.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
            binding.actionLayout.visibility = View.VISIBLE
        }
        // This runs for both empty and non-empty results; ids needs at least one element or this
        // throws IndexOutOfBoundsException.
        owner.refreshList(owner.ids[0])
    }
}
