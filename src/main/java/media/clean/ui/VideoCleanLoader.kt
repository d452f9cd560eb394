package media.clean.ui

import app.media.clean.store.SelectedMediaStore
import gallery.remove.queue.RemoveTaskQueue
import app.media.common.dialog.DialogResult
import app.storage.files.ScopeHelper
import media.clean.ui.CleanDeleteClickListener
import app.media.model.ItemCard
import com.vellafen.module.cyleLor.VideoCleanFragment
import kotlin.jvm.internal.Ref

class VideoCleanLoader(val fragment: VideoCleanFragment) : Runnable {
    override fun run() {
        try {
            val list: MutableList<ItemCard> = mutableListOf()
            list.addAll(SelectedMediaStore.getInstance().pending)
            fragment.pendingTask = RemoveTaskQueue()
            fragment?.pendingTask?.let {
                it.enqueue(fragment.requireActivity(), list, DeleteCallback(this, list))
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /** Starts [RemoveItemsBlock] over the captured items when the listener fires. */
    class DeleteCallback(
        val loader: VideoCleanLoader,
        val list: List<ItemCard>
    ) : CleanDeleteClickListener<DialogResult> {
        override fun accept(result: DialogResult) {
            // the iterator is shared with the coroutine, hence the Ref wrapper
            val iterator = Ref.ObjectRef<Iterator<ItemCard>>()
            iterator.element = list.iterator()
            ScopeHelper.launch(RemoveItemsBlock(this, iterator, result, null))
        }
    }
}
