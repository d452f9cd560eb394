package app.core.scenes.junk.detail

import androidx.lifecycle.MutableLiveData
import app.config.model2.ConfigEntry
import app.core.media.model.total
import app.media.model.Track
import app.ui.mvvm.base.BaseViewModel

/** The junk detail page's groups (one per junk kind) with their app entries, and the size of the checked entries. */
class JunkDetailViewModel : BaseViewModel() {
    val items = ArrayList<ConfigEntry>()
    val itemsLiveData = MutableLiveData<List<Any>>()
    val total = MutableLiveData<Long>()

    /** The summed size of [tracks]. */
    fun sumSize(tracks: List<Track>): Long = tracks.sumOf { it.durationMs }

    /** Shows each group's header, then its entries while the group is open, and the checked entries' size. */
    fun notifyChanged() {
        val list = ArrayList<Any>()
        var sum = 0L
        for (entry in items) {
            list.add(entry)
            val children = entry.entries.orEmpty()
            if (entry.visible) {
                list.addAll(children)
            }
            sum += children.filter { it.active }.sumOf { it.source.total }
        }
        itemsLiveData.value = list
        total.value = sum
    }
}
