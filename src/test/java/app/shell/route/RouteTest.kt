/*
 * Checks the app's ARouter routing under Robolectric: that route tables are present at start, that
 * two container paths open activities showing a fragment handed over through ServiceHolder, that a
 * deep link to an unknown path starts nothing, and that Router maps paths by prefix. navigate
 * builds a route against the application context and reads back the intent Robolectric recorded
 * instead of launching anything.
 */
package app.shell.route

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.base.common.core.service.holder.ServiceHolder
import app.container.ContainerActivity
import app.deeplink.DeepLinkActivity
import app.fullscreen.FullscreenContainerActivity
import app.route.Router
import com.alibaba.android.arouter.launcher.ARouter
import o0oO0O00.ooOooo.oO0oOooO.tracking.gdt.GdtAnalyse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouteTest {

    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Navigates to [path] through ARouter and returns the intent it started. */
    private fun navigate(path: String): Intent {
        ARouter.getInstance().build(path).navigation(app)
        // Takes the most recently recorded start intent off the shadow's queue; it is null when
        // nothing was started.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun routeTablesAreRegisteredAtStart() {
        // A registered path to a non-activity target yields the target object, and an unknown path
        // yields null; together they show the tables were loaded.
        assertTrue(ARouter.getInstance().build("/platform/analysegdt/gdt").navigation() is GdtAnalyse)
        assertNull(ARouter.getInstance().build("/no/such/route").navigation())
    }

    @Test
    fun containerStartedByPathShowsTheGivenFragment() {
        for ((path, page) in listOf(
            "/base/page/container" to ContainerActivity::class.java,
            "/app/page/fullscreen/container" to FullscreenContainerActivity::class.java
        )) {
            val given = Fragment()
            // The fragment is put under "Contain:Fragment" before navigating, so the container can
            // only have it from ServiceHolder and not from the intent.
            ServiceHolder.current().put("Contain:Fragment", given)
            val intent = navigate(path)
            assertEquals(page.name, intent.component!!.className)

            // Launching with the recorded intent gives the activity the same extras a real start
            // would.
            val activity = Robolectric.buildActivity(page, intent).setup().get()
            // assertSame: the very instance handed over must be shown.
            assertSame(given, activity.supportFragmentManager.findFragmentById(android.R.id.content))
            assertFalse(activity.isFinishing)
        }
    }

    @Test
    fun deepLinkWithUnknownPathEndsWithoutCrash() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("com.xhyandroidkl.ywqctstech://open/no/such/page"))
        // Resolving through the package manager checks that the manifest's intent filter sends
        // this scheme to DeepLinkActivity.
        val resolved = app.packageManager.resolveActivity(link, 0)!!
        assertEquals(DeepLinkActivity::class.java.name, resolved.activityInfo.name)

        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        // Nothing is started for an unknown path, and reaching this line shows setup did not
        // throw.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun routerMapsByPathPrefix() {
        val router = Router()
        router.addRoute("/open/", "/base/page/container")
        val got = mutableListOf<String>()
        // "/open/page/1" starts with "/open/" and maps to the container path; "/other/page"
        // matches no prefix, so its callback receives "".
        router.navigate("/open/page/1") { got += it }
        router.navigate("/other/page") { got += it }
        assertEquals(listOf("/base/page/container", ""), got)
    }
}
