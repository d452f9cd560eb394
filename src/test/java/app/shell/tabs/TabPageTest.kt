/*
 * Checks that a TabFragment, once added and shown, asks the registered FragmentNavigator for the
 * page made for its tab name and puts that page in its own container. The test installs a
 * navigator in TabNavigator.instance that records each name it is asked for and returns one fixed
 * Fragment; reset clears it after each test so no other test finds this navigator.
 */
package app.shell.tabs

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.core.util.Consumer
import app.tab.container.TabFragment
import app.ui.tabs.FragmentNavigator
import app.ui.tabs.TabNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TabPageTest {

    class NewsTabPage : TabFragment() {
        /**
         * The name the tab asks the navigator for.
         */
        override fun getTabName(): String = "news"
    }

    @After
    fun reset() {
        TabNavigator.instance.value = null
    }

    @Test
    fun tabPageShowsInItsContainerThePageMadeForItsNameWhenFirstShown() {
        val page = Fragment()
        val asked = mutableListOf<String>()
        // the page maker the news module registers at start
        TabNavigator.instance.value = object : FragmentNavigator {
            // Records the name asked for, ignores index, and returns the same page on every call.
            override fun createFragment(index: Int, value: String): Fragment? {
                asked += value
                return page
            }

            override fun setVisibilityListener(value: Consumer<Boolean>) {}
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = NewsTabPage()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // Runs main-looper work posted while the tab was being shown.
        ShadowLooper.idleMainLooper()

        // The navigator was asked exactly once, for "news".
        assertEquals(listOf("news"), asked)
        val binding = tab.getBinding()
        // The page is found in the tab's child fragment manager, inside the container view.
        assertSame(page, tab.childFragmentManager.findFragmentById(binding.container.id))
        assertEquals(View.VISIBLE, binding.container.visibility)
        // The container is shown while the tab bar stays hidden.
        assertEquals(View.GONE, binding.tabBar.visibility)
    }
}
