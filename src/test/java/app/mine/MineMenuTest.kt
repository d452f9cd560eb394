/*
 * Verifies MenuAdapter for the mine menu. Four CacheEntry rows of types 1, 3, 4 and 5 are bound in
 * a RecyclerView, and each must show its static icon, hide the animation view and carry its title.
 * A click listener set on MenuAdapter before registration collects (position, item) pairs. The
 * final click on row 2 therefore checks both the reported position and that the same entry object
 * is passed.
 */
package app.mine

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ad.databinding.SimpleMediaAdBinding
import app.cache.model2.CacheEntry
import app.mine.menu.adapter.MenuAdapter
import app.ui.base2.BaseRecyclerAdapter
import app.ui.mvvm.base.ItemBindingAdapter
import com.drakeet.multitype.MultiTypeAdapter
import com.xhyandroidkl.ywqctstech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MineMenuTest {

    @Test
    fun mineMenuShowsEachEntrysIconAndTitleAndReportsTaps() {
        // Lottery (1), idiom (3), settings (4), about (5): the entries shown with an icon.
        val entries = listOf(
            CacheEntry(1, "lottery", title = "Lottery"),
            CacheEntry(3, "idiom", title = "Idiom"),
            CacheEntry(4, "settings", title = "Settings"),
            CacheEntry(5, "about", title = "About"),
        )
        val menu = MenuAdapter()
        // Records every tap in order; single() below also proves that exactly one tap was
        // reported.
        val taps = mutableListOf<Pair<Int, CacheEntry>>()
        menu.onItemClickListener = object : BaseRecyclerAdapter.OnItemClickListener<CacheEntry> {
            override fun onItemClick(itemView: View, position: Int, item: CacheEntry) {
                taps.add(position to item)
            }
        }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        // MultiTypeAdapter picks the binder by item class, so all four CacheEntry rows go through
        // this MenuAdapter with its listener.
        val adapter = MultiTypeAdapter().apply { register(CacheEntry::class, menu) }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        adapter.items = entries
        adapter.notifyDataSetChanged()
        // Measuring and laying out binds the rows. All four must fit in the 1920 px height,
        // otherwise an off-screen position has no holder and the cast in row() throws.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)

        // Local helper; the cast chain throws if the position has no bound holder or the row uses
        // another binding.
        fun row(position: Int) =
            (list.findViewHolderForAdapterPosition(position) as ItemBindingAdapter<*>.BindingViewHolder).mBinding as SimpleMediaAdBinding

        // Same order as entries, so index i pairs entry i with its drawable; for example, index 2
        // is Settings with mine_icon_setting.
        val icons = listOf(R.drawable.mine_icon_lottery_card, R.drawable.mine_icon_phrase,
            R.drawable.mine_icon_setting, R.drawable.mine_icon_about)
        icons.forEachIndexed { position, icon ->
            val row = row(position)
            assertEquals(View.VISIBLE, row.iconView.visibility)
            assertEquals(View.GONE, row.lottieView.visibility)
            assertEquals(icon, shadowOf(row.iconView.drawable).createdFromResId)
            assertEquals(entries[position].title, row.titleView.text.toString())
        }

        // Clicks the row's root view, then idles the looper so any posted dispatch reaches the
        // listener before taps is read.
        row(2).root.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(2, taps.single().first)
        // assertSame checks identity: the listener must get the list's own object, not an equal
        // copy.
        assertSame(entries[2], taps.single().second)
    }
}
