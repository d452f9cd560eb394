package app.startup.tasks

import app.feed.config.NewsConfig
import app.navigation.fragment.RouteHolder
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConfigMergerTest {

    // The news start sets the news tab page's builder the router applies; the builder refuses flag 0 before it
    // builds a page.
    @Test
    fun newsStartSetsTabBuilderThatRefusesFlagZero() {
        RuntimeEnvironment.getApplication()
        val builder = RouteHolder.fragmentCache!!
        assertThrows(RuntimeException::class.java) {
            builder.apply(0, RouteHolder.TabInfo(NewsConfig(), false, false))
        }
    }
}
