/*
 * Bundles a media item, a context and an optional callback that receives the removal status.
 */
package app.gallery.recycle.jobs.impl

import android.content.Context
import app.library.browse.model.MediaItem
import com.vellafen.gallery.bean.GalleryConstants

class JobParams(
    item: MediaItem,
    var context: Context,
    var callback: ((GalleryConstants.RemoveStatus) -> Unit)?
) {
    var item: Any = item
}
