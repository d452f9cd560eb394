/*
 * Tests the recycle bin list held by the shared RecycledRepository instance. updateItems with
 * false adds records not yet in the list, removeItem drops one record, and updateItems with true
 * removes the given records. After each call the main looper is idled, so the update to
 * recycledItems is delivered before the value is read.
 */
package app.gallery.recycle.jobs

import app.cache.entity.HistoryRecord
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RecycledRepositoryTest {

    private fun record(id: Long, path: String) = HistoryRecord(id, path, 1024L, "image", id)

    @Test
    fun recycleBinListAddsEachItemOnceAndDropsRestoredOnes() {
        val bin = RecycledRepository.getInstance()
        val a = record(1L, "/data/bin/a.jpg")
        val b = record(2L, "/data/bin/b.jpg")
        val c = record(3L, "/data/bin/c.mp4")

        bin.updateItems(listOf(a, b), false)
        ShadowLooper.idleMainLooper()
        // b is already in the list, so only c is appended, giving a, b, c.
        bin.updateItems(listOf(b, c), false)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(a, b, c), bin.recycledItems.value)

        bin.removeItem(b)
        ShadowLooper.idleMainLooper()
        // Removing b keeps the order of the remaining records.
        assertEquals(listOf(a, c), bin.recycledItems.value)

        // With true, the given records a and c are removed, which leaves the list empty.
        bin.updateItems(listOf(a, c), true)
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<HistoryRecord>(), bin.recycledItems.value)
    }
}
