/*
 * Checks how ApkMenuAdapter renders one CacheEntry of type 0 inside a real RecyclerView. The
 * adapter is registered in a MultiTypeAdapter, and the list is hosted in a themed activity. The
 * list is forced through measure and layout so the row gets bound, then the row's binding is cast
 * back to SimpleMediaAdBinding to read its views.
 */
package app.mine

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ad.databinding.SimpleMediaAdBinding
import app.cache.model2.CacheEntry
import app.mine.menu.adapter.ApkMenuAdapter
import app.ui.mvvm.base.ItemBindingAdapter
import com.drakeet.multitype.MultiTypeAdapter
import com.xhyandroidkl.ywqctstech.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApkMenuTest {

    @Test
    fun theApkEntryOfTypeZeroShowsTheGodOfWealthIconInsteadOfAnAnimation() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val adapter = MultiTypeAdapter().apply { register(CacheEntry::class, ApkMenuAdapter()) }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        // The leading 0 is the entry type named in the test; "Wealth" is the title expected on the
        // row.
        adapter.items = listOf(CacheEntry(0, "wealth", title = "Wealth"))
        adapter.notifyDataSetChanged()
        // An explicit 1080 by 1920 measure and layout make RecyclerView create and bind rows now.
        // Without them, findViewHolderForAdapterPosition returns null and the cast below throws.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)

        val row = (list.findViewHolderForAdapterPosition(0) as ItemBindingAdapter<*>.BindingViewHolder)
            .mBinding as SimpleMediaAdBinding
        assertEquals(View.VISIBLE, row.iconView.visibility)
        assertEquals(View.GONE, row.lottieView.visibility)
        // The shadow of the drawable exposes the resource id it was created from, so the icon is
        // compared by id, not by pixels.
        assertEquals(R.drawable.mine_icon_god_of_wealth, shadowOf(row.iconView.drawable).createdFromResId)
        assertEquals("Wealth", row.titleView.text.toString())
    }
}
