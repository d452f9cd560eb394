/*
 * Handles a removal status for one gallery item. NO_FAST deletes it via ScopeHelper.launch, WAIT
 * parks a RemoveCallback as pendingRemoval, and other statuses are ignored.
 */
package app.cleanup.recycled

import app.storage.files.ScopeHelper
import app.library.browse.model.MediaItem
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus
import app.title.GalleryController

class RemoveStatusHandler(val gallery: GalleryController, val item: MediaItem) : (RemoveStatus) -> Unit  {

    override fun invoke(status: RemoveStatus) {
        when(status) {
            RemoveStatus.NO_FAST -> {
                // Skips deletion when the gallery no longer lists the item.
                if (gallery.mediaItems.contains(item)) {
                    ScopeHelper.launch {
                        gallery.deleteItem(item)
                    }
                }

            }
            RemoveStatus.WAIT -> {
                gallery.pendingRemoval = RemoveCallback(this)
            }
            else -> {}
        }
    }

}
