package app.home

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.model2.ParcelableState
import app.home.menu.adapter.MenuHomeAdapter
import app.scenes.model.SingleSpeedScenes
import app.ui.base2.OnItemClickListener
import app.ui.mvvm.base.ItemBindingAdapter
import app.wifi.home.menu.databinding.KeyItemBinding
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

    private fun state(type: Int, icon: Int) = ParcelableState(type).apply {
        retryCount = icon
    }

    @Test
    fun homeMenuShowsTheIconOfEachRegisteredSceneAndReportsTaps() {
        ScenesManager.getInstance().register(SingleSpeedScenes())
        val registered = state(26, R.drawable.ic__signaloptimization_function)
        val unknown = state(9999, R.drawable.ic_antivirus_function)

        val taps = mutableListOf<Pair<Int, ParcelableState>>()
        val listener = object : OnItemClickListener<ParcelableState> {
            override fun onItemClick(itemView: View, position: Int, item: ParcelableState) {
                taps.add(position to item)
            }
        }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val adapter = MultiTypeAdapter().apply { register(ParcelableState::class, MenuHomeAdapter(listener)) }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        adapter.items = listOf(registered, unknown)
        adapter.notifyDataSetChanged()
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)

        fun row(position: Int) =
            (list.findViewHolderForAdapterPosition(position) as ItemBindingAdapter<*>.BindingViewHolder).mBinding as KeyItemBinding

        // The registered scene's row shows its icon; a type no scene stands under shows none.
        val icon: ImageView = row(0).icon
        assertEquals(R.drawable.ic__signaloptimization_function, shadowOf(icon.drawable).createdFromResId)
        assertNull(row(1).icon.drawable)
        assertSame(registered, row(0).item)

        row(1).root.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, taps.single().first)
        assertSame(unknown, taps.single().second)
    }
}
