/*
 * Tests two steps of the image page without starting it. PromptLoader.run on a CyleLorFragment2
 * inside a created and started activity hands the selected images to the page's remove queue in
 * their order and leaves the selection as it was. ItemRangeUpdater expands a group header's images
 * right after the header at the given position and collapses them again, while the adapter's data
 * follows displayList. After each test the shared selection is cleared.
 */
package media.clean.ui

import androidx.appcompat.app.AppCompatActivity
import app.config.model.Batch
import app.library.browse.model.MediaItem
import app.media.model.Track
import app.selection.SelectedItems
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageCleanPageTest {

    private fun track(id: Long) = Track(title = "img$id", dateAdded = id, durationMs = 100L * id, path = "/sdcard/DCIM/img$id.jpg",
        bucket = MediaItem(mediaId = id, artist = "/sdcard/DCIM/img$id.jpg", size = 100L * id))

    @After
    fun clearSelection() = SelectedItems.instance.clear()

    // The page's own start (initData/initView on first resume) is not run here: the embedded grid reads its
    // arguments under hidden keys that all decode alike, so it stops there. The delete step is the page's.
    @Test
    fun deleteHandsTheSelectedImagesToTheRemoveQueueInOrder() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().get()
        val page = CyleLorFragment2()
        // The page is added without a container id, so it is attached to the activity without
        // being placed in any view.
        activity.supportFragmentManager.beginTransaction().add(page, null).commitNow()
        val first = track(1L)
        val second = track(2L)
        SelectedItems.instance.update(listOf(first, second), false)

        PromptLoader(page).run()

        val queue = page.adapter
        // The queue's current item is track(1), the first image selected, so the selection's order
        // is kept.
        assertEquals(1L, queue.current!!.media.mediaId)
        // Handing the images over does not take them out of the selection.
        assertEquals(listOf(first, second), SelectedItems.instance.selectedItems)
    }

    @Test
    fun aGroupHeaderExpandsItsImagesRightAfterItAndCollapsesThem() {
        val grid = CyleLorFragment()
        val a = track(1L)
        val b = track(2L)
        val c = track(3L)
        val week = Batch(true, 1, listOf(a, b))
        val year = Batch(true, 3, listOf(c))
        grid.displayList.addAll(listOf(week, year))

        ItemRangeUpdater(grid).invoke(true, week, 0)
        assertEquals(listOf<Any>(week, a, b, year), grid.displayList)
        assertEquals(grid.displayList, grid.adapter.getDataList())

        // After week is expanded, year sits at index 3, and its one image c is added after it at
        // index 4.
        ItemRangeUpdater(grid).invoke(true, year, 3)
        assertEquals(listOf<Any>(week, a, b, year, c), grid.displayList)

        // Collapsing week removes a and b only and leaves year expanded with c.
        ItemRangeUpdater(grid).invoke(false, week, 0)
        assertEquals(listOf<Any>(week, year, c), grid.displayList)
    }
}
