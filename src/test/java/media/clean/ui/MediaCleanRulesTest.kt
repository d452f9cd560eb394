/*
 * Checks the clean list's comparators and the SelectedItems selection. The three tracks differ in
 * date (1000, 2000, 3000) and in size, which is also used as their duration (300, 100, 200). They
 * are listed as mid, old, new, so each comparator has to reorder them. The selection test runs
 * toggle, update, remove and clear, and reads both the selected live data and the selected list.
 */
package media.clean.ui

import app.library.browse.model.MediaItem
import app.media.model.Track
import app.selection.SelectedItems
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaCleanRulesTest {

    /**
     * dateAdded doubles as the media id, and the size doubles as the duration.
     */
    private fun track(title: String, dateAdded: Long, size: Long) =
        Track(title = title, dateAdded = dateAdded, durationMs = size, path = "/sdcard/DCIM/$title.jpg",
            bucket = MediaItem(mediaId = dateAdded, artist = "/sdcard/DCIM/$title.jpg", size = size))

    private val old = track("old", 1_000L, 300L)
    private val mid = track("mid", 2_000L, 100L)
    private val new = track("new", 3_000L, 200L)
    private val items = listOf(mid, old, new)

    @After
    fun clearSelection() = SelectedItems.instance.clear()

    @Test
    fun sortComparatorsOfTheCleanList() {
        // the sort types of the media list: 1 newest first, 2 oldest first, 4 and 8 largest first
        assertEquals(listOf(new, mid, old), items.sortedWith(ReverseOrderComparator()))
        // The result is ascending by dateAdded: 1000, 2000, 3000.
        assertEquals(listOf(old, mid, new), items.sortedWith(ItemNameComparator<Track>()))
        // The sizes 300, 200, 100 come out largest first, and the next comparator gives the same
        // order.
        assertEquals(listOf(old, new, mid), items.sortedWith(SizeComparator<Track>()))
        assertEquals(listOf(old, new, mid), items.sortedWith(ItemSizeComparator<Track>()))
        assertEquals(listOf(new, mid, old), items.sortedWith(DateComparator<Track>()))
        // The result matches ascending title order: "mid", "new", "old".
        assertEquals(listOf(mid, new, old), items.sortedWith(ItemIndexComparator<Track>()))
    }

    @Test
    fun selectionCountsFollowToggleSelectAllAndRemove() {
        val selection = SelectedItems.instance
        // Toggling adds an item that is not selected and removes one that is.
        selection.toggle(mid)
        selection.toggle(new)
        assertEquals(2, selection.selectedLiveData.value!!.size)
        selection.toggle(mid)
        assertEquals(listOf(new), selection.selectedLiveData.value)
        // "select all" adds each item once
        selection.update(items, false)
        assertEquals(3, selection.selectedLiveData.value!!.size)
        // The durations add up to 300 + 100 + 200 = 600.
        assertEquals(600L, selection.selectedItems.sumOf { it.durationMs })
        selection.remove(old)
        // Removing old from [new, mid, old] leaves [new, mid], so removal keeps the order of the
        // rest.
        assertEquals(listOf(new, mid), selection.selectedLiveData.value)
        selection.clear()
        assertEquals(0, selection.selectedLiveData.value!!.size)
    }
}
