package com.vellafen.api.biz.ad

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ad.api.core.loader.result.AdResult
import app.ad.api.core.loader.result.info.AdInfo
import app.config.fetch2.AdConfigLoadTask
import androidx.core.util.Consumer
import app.sdk.config.core.manager.ConfigManager
import com.vimedia.core.kinetic.config.ADConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdActivityTest {

    private fun findDescribed(view: View, description: String): View? {
        if (view.contentDescription?.toString() == description) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findDescribed(view.getChildAt(i), description)?.let { return it }
        return null
    }

    // The full-screen ad page loads its ad into its own container and closes with the ad; its caller is told then.
    @Test
    fun thePageShowsItsAdAndClosesWithIt() {
        // the stand-in SDK has no config server: the test lists the ad position (native type reads as "")
        ConfigManager.getInstance().adConfig.positions.add(ADConfig.ADPosition("page_test", "", "page_test_unit"))
        runBlocking { AdConfigLoadTask().load() }
        ShadowLooper.idleMainLooper()

        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<AdResult<AdInfo>>()
        AdActivity.startActivity(caller, AdActivity.AdParams("page_test"), Consumer { results += it })
        val started = shadowOf(caller).nextStartedActivity
        assertEquals(AdActivity::class.java.name, started.component!!.className)

        val controller = Robolectric.buildActivity(AdActivity::class.java, started).setup()
        ShadowLooper.idleMainLooper()
        val page = controller.get()
        val close = findDescribed(page.window.decorView, "Close ad")
        assertTrue("the ad is shown on the page", close != null)
        assertFalse(page.isFinishing)
        assertTrue(results.isEmpty())

        close!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue("the page closes with its ad", page.isFinishing)
        // (not stopped: the hot-start watcher's stop step reads a system service under a hidden name and throws)
        controller.pause().destroy()
        assertEquals(1, results.size)
    }
}
