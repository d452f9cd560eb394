/*
 * Robolectric tests of placing reward ads through the ad layer. setUpPosition adds a position to
 * ConfigManager's ad config and runs the config load task, so the ad manager can serve that
 * position name. The tests then load a reward ad into a container and close it, and show a reward
 * video in OpenAdDialog. They also check that a dialog recreated by the fragment factory closes,
 * that the event dispatcher forwards LOAD_START, and that an ad slot takes null. The last test
 * checks that a news template's getters return the views it built. findDescribed and findText
 * search the view tree depth first and return the first match.
 */
package ad.reward.loader

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ad.dialog.open.OpenAdDialog
import app.ad.model.AdViewHolder
import app.ad.session.AdServiceImpl
import app.ads.core.manager.AdManager
import app.ads.templates.SimpleMediaAdHolder
import app.config.fetch2.AdConfigLoadTask
import app.sdk.config.core.manager.ConfigManager
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vimedia.core.kinetic.config.ADConfig
import com.xhyandroidkl.ywqctstech.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RewardAdPlacementTest {

    /**
     * The view itself is checked before its children, and children in index order, so the first
     * match in drawing order wins.
     */
    private fun findDescribed(view: View, description: String): View? {
        if (view.contentDescription?.toString() == description) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findDescribed(view.getChildAt(i), description)?.let { return it }
        return null
    }

    /**
     * Only an exact text match counts: "Ads" does not match "Ad".
     */
    private fun findText(view: View, text: String): TextView? {
        if (view is TextView && view.text?.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun setUpPosition(name: String) {
        // The test requires the real ad service behind AdManager and fails here if another one is
        // bound.
        assertTrue(AdManager.instance.value is AdServiceImpl)
        // the stand-in SDK has no config server: the test lists the ad position (native type reads as "")
        ConfigManager.getInstance().adConfig.positions.add(ADConfig.ADPosition(name, "", name + "_unit"))
        // runBlocking waits for the suspend load to finish; idling the looper then runs whatever
        // the load posted to the main thread.
        runBlocking { AdConfigLoadTask().load() }
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun rewardAdLoadsIntoAGroupInItsDefaultStyleAndReportsTheClose() {
        setUpPosition("reward_test")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)

        val statuses = mutableListOf<AdStatus>()
        // The callback appends each status in the order reported, so statuses.last() is the most
        // recent one.
        RewardAd.loadAdInto("reward_test", container, activity) { statuses += it }
        ShadowLooper.idleMainLooper()

        assertTrue("loaded: $statuses", AdStatus.LOAD_SUCCESS in statuses)
        assertTrue("shown: $statuses", AdStatus.SHOW_SUCCESS in statuses)
        // Exactly one child: the ad's group view, with nothing left over from earlier loads.
        assertEquals(1, container.childCount)
        assertNotNull("the placeholder reads Ad", findText(container, "Ad"))

        // The !! fails the test if no close view is described "Close ad"; the looper is idled so
        // the close work runs through.
        findDescribed(container, "Close ad")!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(AdStatus.CLOSE, statuses.last())
        // Closing removes the ad view from the container and reports CLOSE as the last status.
        assertEquals(0, container.childCount)
    }

    @Test
    fun theRewardVideoShowsInTheFullScreenDialogWithTheAdInItsContainer() {
        setUpPosition("reward_video_test")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // The callback is empty: the test only checks the dialog, which is found under the
        // position name used as its tag.
        RewardAd.show("reward_video_test", activity.supportFragmentManager) {}
        ShadowLooper.idleMainLooper()

        val dialog = activity.supportFragmentManager.findFragmentByTag("reward_video_test") as OpenAdDialog
        val container = dialog.requireView().findViewById<ViewGroup>(app.ad.dialog.R.id.ad_container)
        assertNotNull("the placeholder reads Ad", findText(container, "Ad"))
    }

    // Re-created by the system (its fragment factory, as after a configuration change), the dialog has no ad to
    // show and no one to tell: it closes. (A recreate() here stops at the ad watcher's hidden service name.)
    @Test
    fun theRewardVideoDialogRecreatedByTheSystemCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = activity.supportFragmentManager
        // Built through the fragment factory, the dialog has no arguments and no callback, just as
        // after the system restores it.
        val dialog = manager.fragmentFactory.instantiate(activity.classLoader, OpenAdDialog::class.java.name) as OpenAdDialog
        dialog.show(manager, "reward_video_test")
        ShadowLooper.idleMainLooper()
        // Null means the dialog removed itself right after it was shown.
        assertNull(manager.findFragmentByTag("reward_video_test"))
    }

    // The ad layer's first status, that loading has started, reaches the reward callback as such.
    @Test
    fun aStartedLoadIsToldAsStarted() {
        val statuses = mutableListOf<AdStatus>()
        AdEventDispatcher<Any>(RewardAd.RewardAdCallback { statuses += it })
            .accept(app.ad.model.AdSlotKey(app.ad.entry.AdConfig("reward_test"), AdStatus.LOAD_START, ""))
        // A single LOAD_START, passed on unchanged and only once.
        assertEquals(listOf(AdStatus.LOAD_START), statuses)
    }

    // The ad layer's slot takes no ad, as its base allows, without failing.
    @Test
    fun anAdSlotTakesNoAd() {
        // The trailing lambda ignores both of its arguments; the test only checks what the slot
        // keeps.
        val slot = app.ad.slot.base.AdController(app.ad.entry.AdConfig("slot_test"), app.ad.entry.AdTag("slot_test", "", "")) { _, _ -> }
        slot.bindAd(null)
        assertEquals(null, slot.currentAd)
    }

    @Test
    fun aNewsTemplateBuildsItsViewAndHandsItsPartsToTheAdLayer() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        val ad = AdViewHolder(1, "title", "body", View(activity), 0, null, "", "", null)

        val holder = SimpleMediaAdHolder()
        // The view createView returns is the one the getters are compared against below.
        val view = holder.createView(activity, container, ad)

        // the ad layer reads the template's parts through the template getters
        assertTrue(holder.getTitle() === view.findViewById<View>(R.id.ad_news_title))
        assertTrue(holder.getSubtitle() === view.findViewById<View>(R.id.ad_news_body))
        assertTrue(holder.getImage() === view.findViewById<View>(R.id.ad_news_image))
        assertTrue(holder.getContainer() === view.findViewById<View>(R.id.ad_news_container))
        assertTrue(holder.closeView === view.findViewById<View>(R.id.ad_news_close))
    }
}
