/*
 * Checks that AdManager, backed by AdServiceImpl, loads an ad into a caller's ViewGroup and
 * reports its course through AdSlotKey statuses. The ad position is added to ConfigManager's ad
 * config, then AdConfigLoadTask loads it. loadAdInto places one view, whose placeholder reads Ad,
 * into the container. A click on the view described as "Close ad" removes it and reports CLOSE
 * last.
 */
package app.ads.place

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ad.entry.AdConfig
import app.ad.model.AdSlotKey
import app.ad.session.AdServiceImpl
import app.ads.core.manager.AdManager
import app.config.fetch2.AdConfigLoadTask
import androidx.core.util.Consumer
import app.sdk.config.core.manager.ConfigManager
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vimedia.core.kinetic.config.ADConfig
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
class AdPlacementTest {

    /**
     * Depth-first search in child order, returning the first TextView whose text matches, or null
     * if none does.
     */
    private fun findText(view: View, text: String): TextView? {
        if (view is TextView && view.text?.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Same search as findText, matched on content description.
     */
    private fun findDescribed(view: View, description: String): View? {
        if (view.contentDescription?.toString() == description) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findDescribed(view.getChildAt(i), description)?.let { return it }
        return null
    }

    @Test
    fun adManagerPlacesAnAdIntoAViewGroupAndReportsItsClose() {
        // The application's start gave AdManager the ad service.
        assertTrue(AdManager.instance.value is AdServiceImpl)

        // The ad SDK's client config lists the ad position (the stand-in SDK has no config server). Its ad
        // type is the native type, whose name is a hidden string that reads as "" in this build.
        ConfigManager.getInstance().adConfig.positions.add(ADConfig.ADPosition("place_test", "", "place_test_unit"))
        // load is a suspend call, so runBlocking waits for it; the idle then runs any main-looper
        // work it posted.
        runBlocking { AdConfigLoadTask().load() }
        ShadowLooper.idleMainLooper()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)

        val statuses = mutableListOf<AdStatus>()
        // The consumer records every status in the order they arrive.
        val handle = AdManager.instance.loadAdInto("place_test", container, activity, Consumer<AdSlotKey<AdConfig>> { statuses += it.status })
        assertNotNull(handle)
        ShadowLooper.idleMainLooper()

        assertTrue("loaded: $statuses", AdStatus.LOAD_SUCCESS in statuses)
        assertTrue("shown: $statuses", AdStatus.SHOW_SUCCESS in statuses)
        // Exactly one view is added for the ad.
        assertEquals(1, container.childCount)
        assertNotNull("the placeholder reads Ad", findText(container, "Ad"))

        findDescribed(container, "Close ad")!!.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(AdStatus.CLOSE, statuses.last())
        // Closing the ad removes its view from the container.
        assertEquals(0, container.childCount)
    }
}
