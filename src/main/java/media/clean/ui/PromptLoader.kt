/*
 * Run copies the tracks from SelectedItems, installs a new RemoveTaskQueue as the fragment's
 * adapter, and enqueues the copy with a LoadCallback. When the queue passes back a MediaItem,
 * which may be null, the callback launches a coroutine through ScopeHelper. The coroutine gets an
 * iterator over that same copy, together with the result, through removeMediaCoroutine.
 */
package media.clean.ui

import app.library.browse.model.MediaItem
import androidx.core.util.Consumer
import app.media.model.Track
import app.selection.SelectedItems
import app.storage.files.ScopeHelper
import gallery.remove.queue.RemoveTaskQueue
import kotlin.jvm.internal.Ref

class PromptLoader(val fragment: CyleLorFragment2) : Runnable {

    class LoadCallback(val promptLoader: PromptLoader, private val selected: List<Track>) : Consumer<MediaItem?> {

        override fun accept(result: MediaItem?) {
            // Iterator shared with the coroutine that removes the items one by one
            val remaining = Ref.ObjectRef<Iterator<Track>>()
            remaining.element = selected.iterator()
            ScopeHelper.launch { removeMediaCoroutine(this, remaining.element, result) }
        }
    }

    override fun run() {
        try {
            val selected: MutableList<Track> = mutableListOf<Track>()
            // The new list keeps this snapshot for the queue and callback even if the shared
            // selection changes later.
            selected.addAll(SelectedItems.getInstance().selectedItems)
            fragment.adapter = RemoveTaskQueue()
            fragment.adapter?.enqueue(
                fragment.requireActivity(),
                selected,
                LoadCallback(this, selected))
        } catch (th: Exception) {
        }
    }

}
