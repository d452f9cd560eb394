/*
 * Opens WallPaperFragment through the container route: the page is stored in ServiceHolder, the
 * route is navigated and the activity is built from the captured intent. With DefaultNavigator
 * reporting not ready, tapping set_wallpaper must leave the wallpaper_ready view hidden.
 */
package app.misc

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.base.common.core.service.holder.ServiceHolder
import app.config.fetch.DefaultNavigator
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.openlib.ui.wallpaper.WallPaperFragment
import com.xhyandroidkl.ywqctstech.R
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
class WallpaperTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun wallpaperNotReadyIsReleasedAndThePageNotToldReady() {
        val page = WallPaperFragment()
        ServiceHolder.current().put("Contain:Fragment", page)
        ARouter.getInstance().build("/base/page/container").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        Robolectric.buildActivity(
            Class.forName(intent.component!!.className).asSubclass(FragmentActivity::class.java), intent
        ).setup()

        // No wallpaper navigator is registered (its service path is a hidden string): not ready.
        assertFalse(DefaultNavigator.isReady())
        page.requireView().findViewById<View>(R.id.set_wallpaper).performClick()
        // Fifty rounds of idling with 10 ms sleeps, about half a second, give work started by the
        // click time to post back to the main looper before visibility is read.
        repeat(50) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        // GONE means the ready marker was not shown for this tap.
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.wallpaper_ready).visibility)
    }
}
