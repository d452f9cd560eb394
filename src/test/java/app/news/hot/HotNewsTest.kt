/*
 * Drives the hot news screens in three tests. HotNewsActivity is opened with a config whose load
 * cannot succeed, and HotNewsActivity is relaunched with a new intent. HotInputActivity's
 * submitInput is checked with and without a link. waitFor polls the main looper for up to ten
 * seconds, so asynchronous loads can post their results before the assertions.
 */
package app.news.hot

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.media.model.ApiResult
import app.news.webdetail.NewsDetailActivity
import app.sheet.model.RequestConfig
import app.storage.files.AppHolder
import app.ui.tabs.FragmentRegistry
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity
import com.vellafen.apiimpl.news.ui.hot.HotNewsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HotNewsTest {

    @Before
    fun setUp() {
        AppHolder.application = RuntimeEnvironment.getApplication()
    }

    /**
     * Sleeps 20 ms between idles and returns quietly at the ten-second limit, so the caller
     * repeats the condition as an assertion to fail.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theHotListShowsItsErrorViewWhenTheSourceGivesNothing() {
        // A 360 config: the source's address is a hidden string, so its load fails and nothing is cached for the page.
        FragmentRegistry.instance.stack.value = ApiResult(0, null, RequestConfig("other", ""))
        // setup runs create through resume; idling afterwards lets the fragment attach and start
        // loading.
        val activity = Robolectric.buildActivity(HotNewsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() requires exactly one HotNewsFragment in the activity.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<HotNewsFragment>().single()
        val binding = page.binding
        waitFor { binding.layoutError.errorContainer.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.layoutError.errorContainer.visibility)
        // After the failed load the refresh indicator must be off and the list must hold no items.
        assertFalse(binding.swipeRefresh.isRefreshing)
        assertTrue(page.bridge.items.isEmpty())
    }

    @Test
    fun aNewLaunchShowsItsOwnSearchText() {
        // Both intents use the same key, so only the value tells the two launches apart.
        val controller = Robolectric.buildActivity(HotNewsActivity::class.java, Intent().putExtra("", "first")).setup()
        // newIntent delivers the second intent to the running activity; last() then picks the most
        // recently added fragment.
        controller.newIntent(Intent().putExtra("", "second"))
        shadowOf(Looper.getMainLooper()).idle()

        val shown = controller.get().supportFragmentManager.fragments.filterIsInstance<HotNewsFragment>().last()
        // the search text rides under a hidden key, which decodes to "" like the page type's
        assertEquals("second", shown.requireArguments().getString(""))
    }

    @Test
    fun aPastedLinkOpensTheDetailPageAndTextWithoutOneDoesNot() {
        val activity = Robolectric.buildActivity(HotInputActivity::class.java).setup().get()
        val input = activity.findViewById<EditText>(app.core.feature.news.R.id.input_edit)

        input.setText("no link here")
        // With no link in the text, submitInput returns false and starts nothing.
        assertFalse(activity.submitInput())
        assertNull(shadowOf(activity).nextStartedActivity)

        // A link anywhere in the text is enough: submitInput returns true and starts
        // NewsDetailActivity.
        input.setText("Big news http://127.0.0.1/a.html")
        assertTrue(activity.submitInput())
        assertEquals(NewsDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
