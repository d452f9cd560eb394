package media.clean.ui

import app.library.browse.model.MediaItem
import app.media.model.Consumer
import app.selection.SelectedItems
import app.storage.files.ScopeHelper
import gallery.remove.queue.RemoveTaskQueue
import kotlin.jvm.internal.Ref

class PromptLoader(private val fragment: CyleLorFragment) : Runnable {

    class LoadCallback(private val promptLoader: PromptLoader, private val selected: List<MediaItem>) : Consumer<MediaItem> {

        override fun accept(result: MediaItem) {
            // Iterator shared with the coroutine that removes the items one by one
            val remaining = Ref.ObjectRef<Iterator<MediaItem>>()
            remaining.element = selected.iterator()
            ScopeHelper.launch(RemoveMediaCoroutine(this, remaining, result, null))
        }
    }

    override fun run() {
        try {
            val selected: MutableList<MediaItem> = mutableListOf<MediaItem>()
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
