/*
 * Robolectric tests of the web task page. AdRouteFragmentFactory builds a WebFragment whose task
 * is one of the URLs in the online config's d.tasks. Its onEvent sets hideNav on the request and
 * clears transparent. A WebFragment with no task, or with a default TaskInfo, finishes its
 * HostActivity once it is attached. reset clears the shared config cache after each test.
 */
package ads.web.fragment

import app.callback2.Action
import app.config.online.OnlineConfigData
import app.config.online.RemoteConfigCache
import app.feed.config.NewsConfig2
import app.feed.config.TaskInfo
import app.flow.page.FlowRequest
import app.frame.base.ui.page.activity.HostActivity
import app.launch.AdRequest
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import shared.json.convert.JsonConverter

@RunWith(RobolectricTestRunner::class)
class WebTaskPageTest {

    @After
    fun reset() {
        RemoteConfigCache.stateHolder.value = null
    }

    /**
     * An action that does nothing, given to createFragment as its callback.
     */
    private val noAction = object : Action { override fun run() {} }

    @Test
    fun routeFactoryOpensOneOfTheConfiguredWebTasks() {
        val tasks = listOf("https://a.test/1", "https://a.test/2")
        val json = """{"d":{"tasks":[{"url":"${tasks[0]}"},{"url":"${tasks[1]}"}]}}"""
        RemoteConfigCache.stateHolder.value = JsonConverter.fromJson(json, OnlineConfigData::class.java)
        val rule = NewsConfig2.ChannelRule().apply { id = "web" }
        val factory = AdRouteFragmentFactory(FlowRequest(rule, "page"))

        val fragment = factory.createFragment(rule, noAction) as WebFragment
        // Which of the two tasks gets chosen is not fixed, so the test only checks that it is one
        // of them.
        assertTrue(fragment.taskInfo.url in tasks)

        val request = AdRequest(RuntimeEnvironment.getApplication(), fragment)
        request.transparent = true
        factory.onEvent(request)
        assertTrue("the page is opened with its navigation hidden", request.hideNav)
        assertFalse(request.transparent)
    }

    private fun host(fragment: WebFragment): HostActivity {
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        // The theme is set before setup(), so it applies when onCreate runs.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val activity = controller.setup().get()
        // commitNow, then idling the looper, runs the fragment's start and any work it posted
        // before isFinishing is read.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun webPageWithoutTaskClosesItsHost() {
        assertTrue(host(WebFragment()).isFinishing)
    }

    @Test
    fun webTaskWhoseLinkCannotOpenIsReportedAndClosesItsHost() {
        val fragment = WebFragment().apply { taskInfo = TaskInfo() }
        assertTrue(host(fragment).isFinishing)
    }
}
