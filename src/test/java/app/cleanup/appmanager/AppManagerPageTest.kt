/*
 * Opens the app manager page both by ARouter route and by Robolectric's activity controller. The
 * route must start an activity whose class is AppManagerFragment from zi.r.go, imported here as
 * AppManagerPage. The create() call must throw StringIndexOutOfBoundsException, leaving the tabs
 * empty, while the toolbar's back control still finishes the page.
 */
package app.cleanup.appmanager

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.xhyandroidkl.ywqctstech.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zi.r.go.AppManagerFragment as AppManagerPage

@RunWith(RobolectricTestRunner::class)
class AppManagerPageTest {

    /**
     * A getter, so the application is read again on every use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun routeOpensTheAppManagerPage() {
        // Navigating with the application context makes Robolectric record the started intent,
        // which is read next.
        ARouter.getInstance().build("/cl/fragment/app_manager").navigation(app)
        assertEquals(AppManagerPage::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    // The page's onCreate sets the title colour from a hidden string (Color.parseColor("") throws), so it stops
    // before its tabs and pager; the toolbar's back, set just before, still closes the page.
    @Test
    fun pageStopsAtTheHiddenTitleColourAndBackCloses() {
        val controller = Robolectric.buildActivity(AppManagerPage::class.java, Intent(app, AppManagerPage::class.java))
        // get() returns the instance before any lifecycle step, so the page can be inspected after
        // create() throws.
        val page = controller.get()
        assertThrows(StringIndexOutOfBoundsException::class.java) { controller.create() }
        assertEquals(0, page.findViewById<TabLayout>(R.id.tabs).tabCount)

        // The toolbar's first child is tapped as its back control.
        page.findViewById<Toolbar>(R.id.header_toolbar).getChildAt(0).performClick()
        assertTrue(page.isFinishing)
    }
}
