/*
 * Robolectric tests of MenuHomeAdapter and CharaMenuAdapter. Each adapter is registered for
 * ParcelableState in a MultiTypeAdapter and shown in a RecyclerView that is measured and laid out
 * by hand. Two items are shown: one whose type a registered scene stands under and one that no
 * scene matches. Each test registers a SingleSpeedScenes first, then reads the bound rows through
 * the adapters' view holders and checks icons, texts and the tap reported to the shared listener.
 */
package app.home

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.model2.ParcelableState
import app.home.databinding.WifiItemMenuCharaBinding
import app.home.menu.adapter.CharaMenuAdapter
import app.home.menu.adapter.MenuHomeAdapter
import app.scenes.model.SingleSpeedScenes
import app.ui.base2.OnItemClickListener
import app.ui.mvvm.base.ItemBindingAdapter
import app.ui.mvvm.base.TypedItemBindingAdapter
import app.wifi.home.menu.databinding.KeyItemBinding
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.xhyandroidkl.ywqctstech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HomeMenuTest {

    /**
     * Stores the icon resource in retryCount; the tests expect that drawable on the row when its
     * type has a scene.
     */
    private fun state(type: Int, icon: Int) = ParcelableState(type).apply {
        retryCount = icon
    }

    /**
     * Type 26 is expected to match the registered scene; 9999 matches none, so its row must stay
     * without an icon.
     */
    private val registered = state(26, R.drawable.ic__signaloptimization_function)
    private val unknown = state(9999, R.drawable.ic_antivirus_function)
    /**
     * Each tap adds its adapter position and item; JUnit makes a new instance per test, so every
     * test starts with an empty list.
     */
    private val taps = mutableListOf<Pair<Int, ParcelableState>>()
    private val listener = object : OnItemClickListener<ParcelableState> {
        override fun onItemClick(itemView: View, position: Int, item: ParcelableState) {
            taps.add(position to item)
        }
    }

    /** Shows [registered] and [unknown] through [delegate] in a laid-out list. */
    private fun showRows(delegate: ItemViewDelegate<ParcelableState, *>): RecyclerView {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        // Registering the delegate under test for ParcelableState makes every item bind through
        // it.
        val adapter = MultiTypeAdapter().apply { register(ParcelableState::class, delegate) }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        adapter.items = listOf(registered, unknown)
        adapter.notifyDataSetChanged()
        // Measuring and laying out at 1080x1920 by hand creates view holders for both positions
        // before findViewHolderForAdapterPosition is called.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        return list
    }

    private fun assertTapOnSecondRow(root: View) {
        // The click on the second row's root must reach the listener with position 1 and the very
        // same item instance.
        root.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, taps.single().first)
        assertSame(unknown, taps.single().second)
    }

    @Test
    fun homeMenuShowsTheIconOfEachRegisteredSceneAndReportsTaps() {
        // The scene is registered before the rows bind, because binding looks it up to decide the
        // icon.
        ScenesManager.getInstance().register(SingleSpeedScenes())
        val list = showRows(MenuHomeAdapter(listener))

        // MenuHomeAdapter rows are ItemBindingAdapter holders bound to KeyItemBinding; the casts
        // fail if either changes.
        fun row(position: Int) =
            (list.findViewHolderForAdapterPosition(position) as ItemBindingAdapter<*>.BindingViewHolder).mBinding as KeyItemBinding

        // The registered scene's row shows its icon; a type no scene stands under shows none.
        assertEquals(R.drawable.ic__signaloptimization_function, shadowOf(row(0).icon.drawable).createdFromResId)
        assertNull(row(1).icon.drawable)
        assertSame(registered, row(0).item)
        assertTapOnSecondRow(row(1).root)
    }

    @Test
    fun charaMenuShowsTheRegisteredScenesIconAndTextsAndReportsTaps() {
        val scene = SingleSpeedScenes()
        ScenesManager.getInstance().register(scene)
        // Title and subtitle are set before showRows, so the rows see these values when they bind.
        scene.getSceneInfo().title = "Single speed"
        scene.getSceneInfo().subtitle = "Frees memory"
        val list = showRows(CharaMenuAdapter(listener))

        // CharaMenuAdapter rows are TypedItemBindingAdapter holders bound to
        // WifiItemMenuCharaBinding.
        fun row(position: Int) =
            (list.findViewHolderForAdapterPosition(position) as TypedItemBindingAdapter<*>.BindingViewHolder)
                .mBinding as WifiItemMenuCharaBinding

        // A registered scene's row shows the item's icon and the scene's own title and subtitle.
        assertEquals(R.drawable.ic__signaloptimization_function, shadowOf(row(0).iconView.drawable).createdFromResId)
        assertEquals("Single speed", row(0).titleView.text.toString())
        assertEquals("Frees memory", row(0).subtitleView.text.toString())
        // A type no scene stands under gets no icon.
        assertNull(row(1).iconView.drawable)
        assertTapOnSecondRow(row(1).root)
    }
}
