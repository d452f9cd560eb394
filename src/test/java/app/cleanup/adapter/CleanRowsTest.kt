/*
 * Binds rows through MediaAdapter with one binder registered per item class, inside a RecyclerView
 * that is measured and laid out by hand. It covers four binders: category rows (CleanupAdapter),
 * junk group rows (JunkClassifyAdapter), and media rows for clicks and for the selection box. Rows
 * are read back through their binding view holders. The selection test clears the app-wide
 * SelectedItems afterwards so its choice does not carry over.
 */
package app.cleanup.adapter

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.core.databinding.JunkClassifyBinding
import app.config.model.Request2
import app.config.model.TaggedValue
import app.main.core.databinding.CleanupItemMenuBinding
import app.media.model.ItemCard
import app.media.model.Track
import app.widget.adapter.MediaAdapter
import com.xhyandroidkl.ywqctstech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CleanRowsTest {

    /** [items] shown in a laid-out list through [adapter]; returns the list. */
    private fun show(adapter: MediaAdapter, items: List<Any>): RecyclerView {
        // The list is never attached to the activity; the manual measure and layout below are what
        // create and bind the view holders.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        // Items are set after the adapter is attached, so the layout pass below binds them.
        adapter.items = items
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // Without this layout pass, findViewHolderForAdapterPosition would find no holder for any
        // row.
        list.layout(0, 0, 1080, 1920)
        return list
    }

    private fun RecyclerView.rowBinding(position: Int) =
        (findViewHolderForAdapterPosition(position) as app.ui.mvvm.base.ItemBindingAdapter<*>.BindingViewHolder).binding

    // A category row with a card of found junk shows its size and can be opened; one without cannot.
    @Test
    fun categoryRowIsOpenOnlyWithFoundJunk() {
        val adapter = MediaAdapter().apply { register(TaggedValue::class, CleanupAdapter()) }
        val list = show(adapter, listOf(
            TaggedValue(2, R.drawable.cleanup_icon_img, "Pictures", "", ItemCard(type = 2, id = 3L * 1024 * 1024)),
            TaggedValue(3, R.drawable.cleanup_icon_video, "Videos", "", null)))

        val found = list.rowBinding(0) as CleanupItemMenuBinding
        assertTrue(found.title.text.startsWith("Pictures") && found.title.text.endsWith("3.0MB"))
        assertTrue(list.findViewHolderForAdapterPosition(0)!!.itemView.isClickable)
        // The row with found junk gets the cleanup_shape_btn_sel background; the row below with a
        // null card gets none.
        assertEquals(R.drawable.cleanup_shape_btn_sel, shadowOf(found.action.background).createdFromResId)

        val empty = list.rowBinding(1) as CleanupItemMenuBinding
        assertEquals("Videos", empty.title.text.toString())
        assertFalse(list.findViewHolderForAdapterPosition(1)!!.itemView.isClickable)
        assertNull(empty.action.background)
    }

    // A junk group row shows its summed size and a ticked box while chosen.
    @Test
    fun junkGroupRowShowsItsSizeAndChoice() {
        val adapter = MediaAdapter().apply { register(Request2::class, JunkClassifyAdapter()) }
        // 1536 bytes / 1024 = 1.5, shown as "1.5KB"; 10 bytes stays "10B". The first flag is true
        // for Cache only, so only Cache shows the _sel box.
        val list = show(adapter, listOf(Request2(true, "Cache", 1536L), Request2(false, "Temp", 10L)))
        fun row(position: Int) =
            (list.findViewHolderForAdapterPosition(position) as app.ui.mvvm.base.TypedItemBindingAdapter<*>.BindingViewHolder)
                .binding as JunkClassifyBinding

        assertEquals("Cache", row(0).titleView.text.toString())
        assertTrue(row(0).countView.text.endsWith("1.5KB"))
        assertEquals(R.drawable.cleanup_box_round_sel, shadowOf(row(0).selectIcon.background).createdFromResId)
        assertTrue(row(1).countView.text.endsWith("10B"))
        assertEquals(R.drawable.cleanup_box_round_nor, shadowOf(row(1).selectIcon.background).createdFromResId)
    }

    // A media row's click hands the row's item to the page's action.
    @Test
    fun mediaRowClickHandsItsItemToTheAction() {
        val clicked = mutableListOf<Track>()
        // The outer MediaAdapter is the list adapter from app.widget.adapter, and the one
        // registered inside it is the row binder from app.cleanup.adapter, whose action records
        // each clicked Track.
        val adapter = MediaAdapter().apply { register(Track::class, app.cleanup.adapter.MediaAdapter { clicked.add(it) }) }
        val tracks = listOf(Track(title = "a", durationMs = 1L), Track(title = "b", durationMs = 2L))
        val list = show(adapter, tracks)

        // Clicking the second row must hand on tracks[1] alone.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(listOf(tracks[1]), clicked)
    }

    // A media row's box is ticked and cleared with the row's choice.
    @Test
    fun mediaRowBoxFollowsItsChoice() {
        // No click action is passed, so only the box's own selection is tested.
        val adapter = MediaAdapter().apply { register(Track::class, app.cleanup.adapter.MediaAdapter(null)) }
        val track = Track(title = "a", durationMs = 1L)
        val row = show(adapter, listOf(track)).findViewHolderForAdapterPosition(0) as app.ui.mvvm.base.TypedItemBindingAdapter<*>.BindingViewHolder
        val box = (row.binding as app.cleaner.view.databinding.CleanupItemMediaChildBinding).ivSelect
        // SelectedItems.instance is shared across the app, so the finally block empties it even
        // when an assertion fails.
        try {
            box.performClick()
            assertTrue(track in app.selection.SelectedItems.instance.selectedItems)
            assertEquals(R.drawable.cleanup_box_recovery_selet, shadowOf(box.background).createdFromResId)
            // The second click returns the box to cleanup_box_recovery_nor.
            box.performClick()
            assertEquals(R.drawable.cleanup_box_recovery_nor, shadowOf(box.background).createdFromResId)
        } finally {
            app.selection.SelectedItems.instance.selectedItems.clear()
        }
    }
}
