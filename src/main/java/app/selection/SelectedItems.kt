/*
 * Keeps one shared list of selected tracks and, after every change, republishes that same list
 * object through LiveData. Observers therefore get the live mutable list, not a snapshot. Setting
 * the LiveData value this way must happen on the main thread.
 */
package app.selection

import app.media.model.Track
import androidx.lifecycle.MutableLiveData

class SelectedItems {
    val selectedItems = ArrayList<Track>()
    val selectedLiveData = MutableLiveData<List<Track>>()

    fun clear() {
        selectedItems.clear()
        selectedLiveData.value = selectedItems
    }

    fun toggle(track: Track) {
        if (selectedItems.contains(track)) {
            selectedItems.remove(track)
        } else {
            selectedItems.add(track)
        }
        selectedLiveData.value = selectedItems
    }

    fun update(tracks: List<Track>, isChecked: Boolean) {
        if (isChecked) {
            // When isChecked is true, the given tracks are deselected. When it is false, they are
            // added, skipping any already present. For example, with [a] selected and tracks [a,
            // b], only b is added.
            selectedItems.removeAll(tracks)
        } else {
            for (track in tracks) {
                if (!selectedItems.contains(track)) {
                    selectedItems.add(track)
                }
            }
        }
        selectedLiveData.value = selectedItems
    }

    fun remove(track: Track) {
        if (selectedItems.contains(track)) {
            selectedItems.remove(track)
        }
        selectedLiveData.value = selectedItems
    }

    companion object {
        /**
         * NONE mode skips locking, so the first access must come from a single thread.
         */
        val instance: SelectedItems by lazy(LazyThreadSafetyMode.NONE) { SelectedItems() }

        @JvmName("sharedInstance")
        fun getInstance(): SelectedItems = instance
    }
}
