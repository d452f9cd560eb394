/*
 * Tests the two flow fragment factories and the data they carry. A FlowRequest built from a
 * NewsConfig2.ChannelRule turns into a FlowPath. RedPackFragmentFactory packs that path into
 * PopupParams on an AdPFragment and sets up an AdRequest. With no ad ready, FlowFragmentFactory
 * runs the action and then throws AdsException 211. A FlowPath must survive Java serialization,
 * and PopupParams a Parcel round trip, with their fields intact.
 */
package app.ads.flow

import androidx.fragment.app.FragmentActivity
import ads.flow.ui.FlowFragmentFactory
import ads.flow.ui.RedPackFragmentFactory
import app.callback2.Action
import app.feed.config.NewsConfig2
import app.flow.page.FlowRequest
import app.launch.AdRequest
import app.popup.flow.PopupParams
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.pipe.AdsException
import com.tz.gg.zz.ul.style.plaque.AdPFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import support.text.StringDecoder

@RunWith(RobolectricTestRunner::class)
class FlowFactoriesTest {

    /**
     * The rule has id "rp" and two step paths, "unlock" then "wall". The close flag is set only
     * when given, so null leaves the rule's default.
     */
    private fun rule(closeFlag: String?) = NewsConfig2.ChannelRule().apply {
        id = "rp"
        paths = listOf("unlock", "wall")
        if (closeFlag != null) setCloseFlag(closeFlag)
    }

    @Test
    fun redPackFactoryHandsTheFlowToItsChainWhichEndsByRunningTheFlowsAction() {
        // isSticky is true so that params.sticky can be checked.
        val request = FlowRequest(rule("1"), "lock", "title", isSticky = true)
        var actions = 0
        val factory = RedPackFragmentFactory(request)
        val fragment = factory.createFragment(request.source, object : Action { override fun run() { actions++ } }) as AdPFragment

        val params = fragment.requireArguments().getParcelable<PopupParams>(StringDecoder.decode(byteArrayOf(), 69))!!
        val path = request.toFlowPath()
        // The factory sets index to 100, and enabled follows the rule's close flag "1".
        assertEquals(100, params.index)
        assertTrue("the rule's close flag is set", params.enabled)
        assertEquals("lock", params.from)
        // The flow key, extras and step ad names are the values the same request's FlowPath gives,
        // so the params mirror the path.
        assertEquals(path.getFlowKey(), params.flowKey)
        assertEquals(path.getParam(), params.extras)
        assertTrue(params.sticky)
        assertEquals(path.getStepAdName(1), params.stepAdName1)
        assertEquals(path.getStepAdName(4), params.stepAdName4)

        val adRequest = AdRequest(RuntimeEnvironment.getApplication(), fragment)
        // onEvent fills the AdRequest: page type 1, full screen, no close button, no preload.
        factory.onEvent(adRequest)
        assertEquals(1, adRequest.pageType)
        assertTrue(adRequest.fullScreen)
        assertFalse(adRequest.showClose)
        assertFalse(adRequest.preload)

        // The chain runs on the page; with no ad ready it ends with no ad shown, which runs the flow's action.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val thread = Thread.currentThread()
        // The current handler is kept so that the finally block restores it for later tests.
        val previous = thread.uncaughtExceptionHandler
        // closeAd's last call looks up a KL service under a hidden ARouter path, which throws: keep it on this thread.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, _ -> }
        try {
            // commitNow attaches the fragment at once, and the idle then runs the chain's posted
            // steps to their end.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            ShadowLooper.idleMainLooper()
        } finally {
            thread.uncaughtExceptionHandler = previous
        }
        // The flow's action ran exactly once.
        assertEquals(1, actions)
    }

    @Test
    fun unlockVideoFactoryWithNoAdReadyRequestsTheAdRunsTheActionAndFails() {
        // rule(null) leaves the close flag unset.
        val request = FlowRequest(rule(null), "lock")
        var actions = 0
        try {
            FlowFragmentFactory(request).createFragment(request.source, object : Action { override fun run() { actions++ } })
            fail("no ad is ready: no page")
        } catch (e: AdsException) {
            assertEquals(211, e.code)
        }
        // The action still ran once, although createFragment threw.
        assertEquals(1, actions)
    }

    @Test
    fun aFlowPathReadBackFromJavaSerializationStillAnswers() {
        val path = FlowRequest(rule("1"), "lock", "title").toFlowPath()
        val bytes = java.io.ByteArrayOutputStream().also { java.io.ObjectOutputStream(it).writeObject(path) }.toByteArray()
        val copy = java.io.ObjectInputStream(bytes.inputStream()).readObject() as FlowPath

        // Step numbers start at 1: of the paths ["unlock", "wall"], step 2 is "wall".
        assertEquals("wall", copy.getStepPath(2))
        assertEquals(path, copy)
    }

    @Test
    fun thePopupsParamsComeBackWholeFromAParcel() {
        val request = FlowRequest(rule("1"), "lock", "title", isSticky = true)
        val fragment = RedPackFragmentFactory(request).createFragment(request.source, object : Action { override fun run() {} })
        val params = fragment.requireArguments().getParcelable<PopupParams>(StringDecoder.decode(byteArrayOf(), 69))!!
        // Title and link are set after creation so that these fields are also checked across the
        // parcel.
        params.title = "Treasure"
        params.link = "app://open"
        val parcel = android.os.Parcel.obtain()
        params.writeToParcel(parcel, 0)
        // Rewinds the parcel to its start; without this, createFromParcel would read from the end
        // of the written data.
        parcel.setDataPosition(0)
        val copy = PopupParams.CREATOR.createFromParcel(parcel)

        assertEquals(params, copy)
        assertEquals("lock", copy.from)
        assertEquals(params.flowKey, copy.flowKey)
        assertEquals(params.extras, copy.extras)
        assertEquals(params.stepAdName4, copy.stepAdName4)
        assertTrue(copy.sticky)
        assertEquals("Treasure", copy.title)
        assertEquals("app://open", copy.link)
    }
}
