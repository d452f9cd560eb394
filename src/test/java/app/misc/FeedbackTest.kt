/*
 * Opens AboutFragment through the container route. The fragment is stored in ServiceHolder under
 * "Contain:Fragment", the container route is navigated from the application, and the activity
 * named in the captured intent is built and set up. Clicking the feedback view must then leave a
 * RouteLauncher.RouteRequest in ServiceHolder. Its path is the base64url form of the app id,
 * secret and key, each prefixed with "=", and ActivityTracker must end up disabled.
 */
package app.misc

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.base.common.core.service.holder.ServiceHolder
import app.console.report.AppProxy
import app.core.state.ActivityTracker
import app.web.download.RouteLauncher
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.openlib.ui.about.AboutFragment
import com.xhyandroidkl.ywqctstech.R
import okio.ByteString.Companion.toByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun feedbackRequestIsBuiltFromTheAppsIdSecretAndKey() {
        val page = AboutFragment()
        // Stored before navigating so it is in place when the container activity is created from
        // the intent below.
        ServiceHolder.current().put("Contain:Fragment", page)
        ARouter.getInstance().build("/base/page/container").navigation(app)
        // Robolectric does not launch activities itself. The started intent is captured and its
        // component class is built by hand, and asSubclass throws if that class is not a
        // FragmentActivity.
        val intent = shadowOf(app).nextStartedActivity
        Robolectric.buildActivity(
            Class.forName(intent.component!!.className).asSubclass(FragmentActivity::class.java), intent
        ).setup()

        // The feedback page's route path is a hidden string: opening it fails after the request is stored.
        val failures = mutableListOf<Throwable>()
        // Uncaught exceptions on this thread during the click are collected instead of ending the
        // test. The previous handler is restored in finally even if the click throws.
        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> failures += e }
        try {
            page.requireView().findViewById<View>(R.id.feedback).performClick()
            ShadowLooper.idleMainLooper()
        } finally {
            thread.uncaughtExceptionHandler = previous
        }

        assertFalse(ActivityTracker.getInstance().enabled)
        // For an id a, secret s and key k this builds "=a=s=k", which is then UTF-8 encoded and
        // base64url encoded for comparison.
        val params = listOf(AppProxy.appId, AppProxy.appSecret, AppProxy.appKey).joinToString("") { "=$it" }
        val request = ServiceHolder.instance!!.get("") as RouteLauncher.RouteRequest
        assertEquals(params.toByteArray().toByteString().base64Url(), request.path)
        // Failures are only printed, not asserted, so the test result does not depend on whether
        // opening the page threw.
        println("feedback launch failures: " + failures.map { it.javaClass.simpleName })
    }
}
