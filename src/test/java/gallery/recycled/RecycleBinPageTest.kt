package gallery.recycled

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.entity.HistoryRecord
import app.cleanup.albumguide.CleanupConfirmFragment
import app.cleanup.adapter2.RecycledAdapter
import app.cleanup.recycled.CleanupRecycledFragment
import app.cleanup.recycled.ItemClickCallback
import app.cleanup.recycled.R
import app.cleanup.recycled.onItemClick
import app.gallery.recycle.jobs.RecycledRepository
import app.widget.list.MediaAdapter
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RecycleBinPageTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val bin get() = RecycledRepository.getInstance()

    @After
    fun clearSelection() {
        bin.recycledItems.value = emptyList()
    }

    @Test
    fun routeOpensTheRecycleBinPage() {
        ARouter.getInstance().build("/gallery/recycled").navigation(app)
        assertEquals(RecycledActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    // The tab's own grid set-up (CleanupRecycledFragment.initView) is not run here: it reads the display metrics
    // through a reflective call whose method name is hidden, so it stops there. The grid's binder is the tab's.
    @Test
    fun binGridShowsTheRecordsAndACellClickSelectsItsRecord() {
        val records = listOf(
            HistoryRecord(1L, "/data/bin/a.jpg", 0L, "image", 1L),
            HistoryRecord(2L, "/data/bin/b.jpg", 0L, "image", 2L),
            HistoryRecord(3L, "/data/bin/c.mp4", 0L, "video", 3L),
        )
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = MediaAdapter()
        adapter.register(HistoryRecord::class, RecycledAdapter().apply {
            onItemClick = ItemClickCallback(CleanupRecycledFragment.newInstance(""))
        })
        adapter.setData(records)
        val grid = RecyclerView(host).apply {
            layoutManager = GridLayoutManager(host, 3)
            this.adapter = adapter
        }
        host.setContentView(grid, FrameLayout.LayoutParams(1080, 1920))
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        assertEquals(3, grid.childCount)

        val cell = { pos: Int -> grid.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.item_layout) }
        cell(2).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(records[2]), bin.recycledItems.value)

        cell(0).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(records[2], records[0]), bin.recycledItems.value)

        // The record goes back out of the selection on a second click.
        adapter.notifyItemChanged(2)
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        Thread.sleep(600) // the cells ignore a repeated click within 500 ms
        cell(2).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(records[0]), bin.recycledItems.value)
    }

    // After a rotation the system makes the delete confirmation anew, without the records and listener that
    // the page handed the old one: it closes instead of showing nothing to confirm.
    @Test
    fun confirmationRecreatedWithoutItsRecordsCloses() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        CleanupConfirmFragment().show(host.supportFragmentManager, "confirm")
        host.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        assertNull(host.supportFragmentManager.findFragmentByTag("confirm"))
    }
}
