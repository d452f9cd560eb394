package app.cleanup.recycled

import app.cache.entity.HistoryRecord
import app.gallery.recycle.jobs.RecycledRepository
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache.dao.RecordDao
import app.cleanup.recycled.data.ConnectingViewModel
import app.cleanup.recycled.data.GalleryRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// The tab is created but not shown: its grid set-up (initView) reads the display metrics through a hidden
// reflective call. Its data set-up (initData) is run by the test; the tab key decodes to "" like the records' type here.
@RunWith(RobolectricTestRunner::class)
class RecycledSelectionCountTest {

    private object NoRecords : RecordDao {
        override fun insert(record: HistoryRecord): Long = 0L
        override fun getAllRecords(): LiveData<List<HistoryRecord>> = MutableLiveData(emptyList())
        override fun searchRecords(query: String): LiveData<List<HistoryRecord>> = MutableLiveData(emptyList())
        override fun getRecentRecords(): List<HistoryRecord> = emptyList()
        override fun deleteById(id: Long) {}
    }

    private fun record(id: Long, type: String) = HistoryRecord(id, "/data/bin/$id.jpg", 0L, type, id)

    @After
    fun clearSelection() {
        RecycledRepository.getInstance().recycledItems.value = emptyList()
    }

    @Test
    fun countShowsTheTabsSelectedRecordsAndSelectAllFollowsIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().get()
        // the page's view model as the recycle-bin page makes it, over a record source with no stored records
        // (the page's gallery database has a hidden name)
        ViewModelProvider(activity, ConnectingViewModel.Factory(GalleryRepository(NoRecords)))[ConnectingViewModel::class.java]
        val tab = CleanupRecycledFragment.newInstance("")
        activity.supportFragmentManager.beginTransaction().add(tab, null).commitNow()
        tab.initData()
        val a = record(1L, "")
        val b = record(2L, "")
        val other = record(3L, "video")
        tab.items.addAll(listOf(a, b))
        val bin = RecycledRepository.getInstance().recycledItems

        bin.value = listOf(a, other)
        assertEquals("1张", tab.getBinding().countView.text.toString())
        assertEquals(listOf(a, other), tab.selectedItems)
        assertFalse(tab.checked)

        bin.value = listOf(a, b, other)
        assertEquals("2张", tab.getBinding().countView.text.toString())
        assertTrue(tab.checked)

        bin.value = listOf(b)
        assertEquals("1张", tab.getBinding().countView.text.toString())
        assertFalse(tab.checked)
    }
}
