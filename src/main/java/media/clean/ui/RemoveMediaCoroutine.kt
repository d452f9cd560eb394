package media.clean.ui

import app.media.clean.event.FileDeleteEvent
import app.selection.SelectedItems
import app.media.model.Track
import app.library.browse.model.MediaItem
import events.bus.core.ActionTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeMediaCoroutine(
    callback: LoadCallback,
    trackIterator: Iterator<Track>,
    currentItem: MediaItem?,
) {
    val fragment = callback.fragment
    withContext(Dispatchers.Main) {
        for (track in trackIterator) {
            if (currentItem != null && track.bucket!!.artist == currentItem.artist) {
                val selectedCard = fragment.modelOf()
                    .selectedCard
                if (selectedCard != null) {
                    selectedCard.id = selectedCard.id - track.durationMs
                }
                (selectedCard!!.items as MutableList<Track>)
                    .remove(track)
                fragment.modelOf().adapter.remove(selectedCard)
                SelectedItems.instance.remove(track)
                ActionTracker.getDefault().trackAction(FileDeleteEvent(2, fragment.modelOf().selectedCard!!))
            }
        }
        fragment.hideLoading()
    }
}
