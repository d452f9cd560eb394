package com.vellafen.apiimpl.news

import app.activity.lifecycle.MainApplication
import app.news.fragment.NewsFragment
import app.ui.tabs.TabNavigator
import app.ui.tabs.TabNavigatorFactory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NewsInitializerTest {

    @Test
    fun theProgramsStartInstallsTheNewsNavigator() {
        // The manifest's Application has run its start steps, the news step among them.
        assertTrue(RuntimeEnvironment.getApplication() is MainApplication)
        assertTrue(TabNavigator.instance().factory is TabNavigatorFactory)
        // The tab pages now come from the news module.
        assertTrue(TabNavigator.getInstance().createFragment(0, "news") is NewsFragment)
    }
}
