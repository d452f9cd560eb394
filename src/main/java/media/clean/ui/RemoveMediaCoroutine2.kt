/*
 * Runs on the main dispatcher and drains a track iterator shared through a Ref. For each track
 * whose bucket artist matches the given media item, it lowers the cleanup item's id by the track's
 * duration and removes the track from the item and from SelectedItems. It then republishes the
 * item and posts a TabItem on EventBus. Loading is hidden afterwards.
 */
package media.clean.ui

import com.vellafen.module.cyleLor.VideoCleanFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model3.TabItem
import app.selection.SelectedItems
import app.media.model.Track
import app.library.browse.model.MediaItem
import org.greenrobot.eventbus.EventBus

class RemoveMediaCoroutine2(
    val result: VideoCleanLoader.DeleteCallback,
    val `$tracksIterator`: Ref.ObjectRef<Iterator<Track>>,
    val `$it`: MediaItem?,
) : suspend () -> Unit {
    // Drops the remaining tracks of the bucket from the current group on the main thread
    override suspend fun invoke() {
        // LiveData setValue and the loading view must be touched on the main thread.
        withContext(Dispatchers.Main) {
            while (`$tracksIterator`.element.hasNext()) {
                val track = `$tracksIterator`.element.next()

                // With a null media item the loop still consumes every track but changes nothing.
                if (`$it` == null) continue
                if (track.bucket!!.artist == `$it`.artist) {
                    var model = VideoCleanFragment.modelOf(result.loader.fragment)
                    val cleanupItem = model.cleanupItem
                    if (cleanupItem != null) {
                        // For example, an id of 9000 with a 3000 ms track becomes 6000.
                        cleanupItem.id = cleanupItem.id - track.durationMs
                    }
                    (cleanupItem?.items as MutableCollection<Track>).remove(track)
                    model = VideoCleanFragment.modelOf(result.loader.fragment)
                    model.items.setValue(cleanupItem)
                    SelectedItems.instance.remove(track)
                    val instance = EventBus.getDefault()
                    // Built from the model's current cleanup item, so it reflects the removal just
                    // made.
                    val tabItem = TabItem(3, VideoCleanFragment.modelOf(result.loader.fragment).cleanupItem!!)
                    instance.post(tabItem)
                }
            }

            // Reached after the iterator is exhausted, whether or not any track matched.
            result.loader.fragment.hideLoading()
        }
    }
}
