/*
 * Snapshots the selected tracks, puts a new removal queue on the fragment and enqueues the
 * snapshot with a callback that launches a coroutine over the same snapshot when the queue reports
 * back.
 */
package media.clean.ui

import app.media.clean.store.SelectedMediaStore
import gallery.remove.queue.RemoveTaskQueue
import app.library.browse.model.MediaItem
import androidx.core.util.Consumer
import app.storage.files.ScopeHelper
import media.clean.ui.CleanDeleteClickListener
import app.media.model.Track
import com.vellafen.module.cyleLor.VideoCleanFragment
import kotlin.jvm.internal.Ref

class VideoCleanLoader(val fragment: VideoCleanFragment) : Runnable {
    override fun run() {
        // Any exception here, such as requireActivity on a detached fragment, is caught and
        // dropped, so nothing is enqueued.
        try {
            // addAll copies the current selection into a new list, so the queue and the callback
            // share one fixed snapshot.
            val list: MutableList<Track> = mutableListOf()
            list.addAll(SelectedMediaStore.getInstance().selectedItems)
            fragment.viewModel = RemoveTaskQueue()
            fragment?.viewModel?.let {
                it.enqueue(fragment.requireActivity(), list, DeleteCallback(this, list))
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /** Starts [RemoveMediaCoroutine2] over the captured items when the listener fires. */
    class DeleteCallback(
        val loader: VideoCleanLoader,
        val list: List<Track>
    ) : Consumer<MediaItem?> {
        /**
         * A null result is passed to the coroutine unchanged.
         */
        override fun accept(result: MediaItem?) {
            // the iterator is shared with the coroutine, hence the Ref wrapper
            val iterator = Ref.ObjectRef<Iterator<Track>>()
            iterator.element = list.iterator()
            ScopeHelper.launch(RemoveMediaCoroutine2(this, iterator, result))
        }
    }
}
