/*
 * Exercises the clean-up list's observers and group toggling without starting the fragment. grid()
 * gives a CyleLorFragment a binding inflated straight from its layout. CleanCountObserver and
 * ListChangeObserver are each checked to set selectionMode and the select-all box's drawable only
 * when the selected list covers every item, and an empty list never counts as fully selected.
 * ToggleSelectionAction is checked to insert a group's tracks right after the group and to take
 * them out again, while the adapter's data stays equal to displayList.
 */
package media.clean.ui

import android.view.LayoutInflater
import app.clean.cleanup.R
import app.clean.cleanup.databinding.CleanupFragmentCyleLorBinding
import app.config.model.Batch
import app.library.browse.model.MediaItem
import app.media.model.Track
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The list's own start stops at its arguments (hidden keys) and its refresh at a hidden reflected call, so the
// grid here gets its views directly; the observers' steps after that are the ones tested.
@RunWith(RobolectricTestRunner::class)
class DocumentListObserversTest {

    private fun track(id: Long) = Track(title = "doc$id", dateAdded = id, durationMs = 100L * id, path = "/sdcard/Documents/doc$id.pdf",
        bucket = MediaItem(mediaId = id, artist = "/sdcard/Documents/doc$id.pdf", size = 100L * id))

    private fun grid() = CyleLorFragment().apply {
        // The binding is set directly from a layout inflated with no parent, so the box's
        // background can be inspected without the fragment ever being attached.
        mBinding = CleanupFragmentCyleLorBinding(
            LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.cleanup_fragment_media_clean, null))
    }

    /**
     * The shadow of the box's background reports which drawable resource it was created from,
     * which shows whether the checked or the plain box is shown.
     */
    private fun boxOf(grid: CyleLorFragment) = shadowOf(grid.binding.selectAllBox.background).createdFromResId

    @Test
    fun theSelectAllBoxIsCheckedOnlyWhenEveryItemIsSelected() {
        val grid = grid()
        val a = track(1L)
        val b = track(2L)
        grid.items = listOf(a, b)

        // Both items are selected out of two, so the box turns to its checked drawable.
        CleanCountObserver<List<Track>>(grid).onChanged(listOf(a, b))
        assertTrue(grid.selectionMode)
        assertEquals(R.drawable.cleanup_box_select_all_selet, boxOf(grid))

        // Only one of the two items is selected, so the box goes back to its plain drawable.
        CleanCountObserver<List<Track>>(grid).onChanged(listOf(a))
        assertFalse(grid.selectionMode)
        assertEquals(R.drawable.cleanup_box_select_all_nor, boxOf(grid))

        // the document list's count observer keeps the same box by the same rule
        ListChangeObserver<List<Track>>(grid).onChanged(listOf(b, a))
        assertTrue(grid.selectionMode)
        ListChangeObserver<List<Track>>(grid).onChanged(listOf(b))
        assertFalse(grid.selectionMode)
        assertEquals(R.drawable.cleanup_box_select_all_nor, boxOf(grid))
    }

    @Test
    fun anEmptyListIsNeverAllSelected() {
        val grid = grid()
        grid.items = emptyList()

        // With no items and nothing selected, both observers still leave selectionMode false.
        CleanCountObserver<List<Track>>(grid).onChanged(emptyList<Track>())
        assertFalse(grid.selectionMode)
        ListChangeObserver<List<Track>>(grid).onChanged(emptyList<Track>())
        assertFalse(grid.selectionMode)
    }

    @Test
    fun aGroupExpandsItsFilesRightAfterItAndCollapsesThem() {
        val grid = CyleLorFragment()
        val a = track(1L)
        val b = track(2L)
        val month = Batch(true, 2, listOf(a, b))
        val older = Batch(true, 4, listOf(track(3L)))
        grid.displayList.addAll(listOf(month, older))
        val toggle = ToggleSelectionAction(grid)

        // With the group at position 0, its two tracks go in at positions 1 and 2, ahead of the
        // older group.
        toggle(true, month, 0)
        assertEquals(listOf<Any>(month, a, b, older), grid.displayList)
        assertEquals(grid.displayList, grid.adapter.getDataList())

        // Collapsing removes exactly the tracks that expanding inserted.
        toggle(false, month, 0)
        assertEquals(listOf<Any>(month, older), grid.displayList)
    }
}
