/*
 * Takes deleted tracks off the clean-up card held by the fragment's model, then hides the loading
 * indicator. It switches to the main thread so setValue and view calls are allowed. Each matching
 * track is removed from the card's items, dropped from the shared selection, and announced with a
 * FileDeleteEvent.
 */
package media.clean.ui

import app.media.clean.event.FileDeleteEvent
import app.selection.SelectedItems
import app.media.model.Track
import app.library.browse.model.MediaItem
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeMediaCoroutine(
    callback: PromptLoader.LoadCallback,
    trackIterator: Iterator<Track>,
    currentItem: MediaItem?,
) {
    val fragment = callback.promptLoader.fragment
    withContext(Dispatchers.Main) {
        for (track in trackIterator) {
            // A null currentItem skips every track, and a track with a null bucket throws here.
            if (currentItem != null && track.bucket!!.artist == currentItem.artist) {
                val selectedCard = CyleLorFragment2.modelOf(fragment)
                    .cleanupItem
                if (selectedCard != null) {
                    // The track's durationMs is subtracted from the card id, e.g. 5000 minus 1200
                    // leaves 3800.
                    selectedCard.id = selectedCard.id - track.durationMs
                }
                (selectedCard!!.items as MutableList<Track>)
                    .remove(track)
                CyleLorFragment2.modelOf(fragment).items.setValue(selectedCard)
                SelectedItems.instance.remove(track)
                EventBus.getDefault().post(FileDeleteEvent(2, CyleLorFragment2.modelOf(fragment).cleanupItem!!))
            }
        }
        // Runs after the loop even when no track matched.
        fragment.hideLoading()
    }
}
