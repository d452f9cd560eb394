/*
 * Checks that the toolbar page reached through its ARouter path takes its title from the group of
 * the route request stored in the shared ServiceHolder. The test stores the request first, then
 * builds the page and attaches it to an activity under Robolectric.
 */
package com.tz.gg.pipe.web

import androidx.fragment.app.FragmentActivity
import app.base.common.core.service.holder.ServiceHolder
import app.web.download.RouteLauncher
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebToolBarTest {

    @Test
    fun theRoutedToolbarShowsTheGroupOfTheStoredRouteRequest() {
        // The opener stores its request in the shared holder (its key is a hidden string: the empty key here).
        ServiceHolder.current().put("", RouteLauncher.RouteRequest("http://127.0.0.1/page.html", group = "Weather"))

        // The request is stored before this step, so it is already in the holder whether the page
        // reads it when built or when attached.
        val page = ARouter.getInstance().build("/pipe/sense/webToolbar").navigation() as WebToolBarFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        // Both the page's title field and the toolbar view show the group "Weather", not the URL.
        assertEquals("Weather", page.title)
        assertEquals("Weather", page.binding.toolbar.title)
    }
}
