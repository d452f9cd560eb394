/*
 * Adds an ad position named row_test to the client ad config of ConfigManager and runs
 * AdConfigLoadTask. A NativeAdItem for that position is then bound through NativeAdAdapter in a
 * laid-out list. The test checks that binding stores a session handle on the item, and that
 * LOAD_SUCCESS and SHOW_SUCCESS reach the Consumer. It also checks that one ad view ends up inside
 * the row's item_ad_layout.
 */
package app.cleanup.ads.list.feed

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.ads.model.NativeAdItem
import app.config.fetch2.AdConfigLoadTask
import androidx.core.util.Consumer
import app.sdk.config.core.manager.ConfigManager
import app.widget.adapter.MediaAdapter
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vimedia.core.kinetic.config.ADConfig
import com.xhyandroidkl.ywqctstech.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NativeAdRowTest {

    // A native ad row loads its ad into the row through the ad SDK stand-in, keeps the session and
    // hands each status to the list's consumer.
    @Test
    fun nativeAdRowLoadsItsAdAndReportsItsStatuses() {
        // The stand-in SDK has no config server: its client config lists the ad position (native type reads as "").
        ConfigManager.getInstance().adConfig.positions.add(ADConfig.ADPosition("row_test", "", "row_test_unit"))
        // load() suspends, so it runs under runBlocking after the row_test position has been added
        // to the config.
        runBlocking { AdConfigLoadTask().load() }
        // Delivers main-thread work queued by the config load.
        ShadowLooper.idleMainLooper()

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val statuses = mutableListOf<AdStatus>()
        val adapter = MediaAdapter().apply {
            @Suppress("UNCHECKED_CAST")
            register(NativeAdItem::class.java as Class<Any>, NativeAdAdapter(activity, Consumer<AdStatus> { statuses += it }))
        }
        // The position name must match the one added to the config above; the second argument is
        // left null.
        val item = NativeAdItem("row_test", null)
        val list = RecyclerView(activity)
        activity.setContentView(list)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        adapter.items = listOf(item)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Lets the queued ad load and show callbacks run before the assertions.
        ShadowLooper.idleMainLooper()

        assertNotNull(item.sessionHandle)
        assertTrue("loaded: $statuses", AdStatus.LOAD_SUCCESS in statuses)
        assertTrue("shown: $statuses", AdStatus.SHOW_SUCCESS in statuses)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<FrameLayout>(R.id.item_ad_layout)
        // The loaded ad view is the only child placed in the row's ad container.
        assertEquals(1, row.childCount)
    }
}
