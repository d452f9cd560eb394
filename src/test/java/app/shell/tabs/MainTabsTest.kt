package app.shell.tabs

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.config.online.OnlineConfigData
import app.config.online.RemoteConfigCache
import app.holder.BadgeTabView
import app.main.MainActivity
import app.nav.tabs.BannerTab
import app.tab.item.TabItem
import app.tabs.ui.TabNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import shared.json.convert.JsonConverter

@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    /** A banner tab whose fragment is at hand (the app's own tabs take theirs from routes whose paths are hidden). */
    class ResolvedBannerTab : BannerTab() {
        override fun getFragment(): Fragment = Fragment()
        override fun isSwitchable(): Boolean = true
    }

    /**
     * The main screen, created but not shown: a tab view that is attached to a window sets its badge text's
     * visibility through a call whose method name is hidden (reads as ""), which fails; created, the tab views
     * stay detached.
     */
    private fun createMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).create().get()

    private fun useConfig(json: String) {
        RemoteConfigCache.stateHolder.value = JsonConverter.fromJson(json, OnlineConfigData::class.java)
    }

    @After
    fun resetConfig() {
        RemoteConfigCache.stateHolder.value = OnlineConfigData()
    }

    @Test
    fun mainScreenTakesItsTabsFromTheConfigSlotsAndShowsThoseWhoseFragmentsResolve() {
        // slots: the shop tab (200), the second banner tab (201), a type no tab has; section "a" switches both tabs off
        useConfig("""{"c":{"tab1":{"type":"200"},"tab2":{"type":"201"},"tab3":{"type":"77"}}}""")
        val main = createMain()
        assertEquals(listOf(200, 201), main.tabs.map { it.getType() })
        assertEquals(0, main.tabLayout.tabCount)

        // a tab whose fragment resolves is shown, with its badge view and title
        val tab = ResolvedBannerTab().apply { title = "banner" }
        (main.tabs as MutableList<TabItem>).add(tab)
        main.tabsManager.refreshTabs()
        assertEquals(1, main.tabLayout.tabCount)
        assertEquals(1, main.viewPager.adapter!!.count)
        assertSame(tab.fragment, main.tabsManager.adapter.getItem(0))
        val view = main.tabLayout.getTabAt(0)!!.customView as BadgeTabView
        assertEquals("banner", view.mName)
        assertEquals(main.tabLayout.getTabAt(0), TabNavigator.getTabForType(main.tabLayout, main.tabsManager.adapter.pages, 4))
    }

    @Test
    fun badgeBroadcastSetsTheCountOnTheTabOfItsType() {
        val main = createMain()
        (main.tabs as MutableList<TabItem>).add(ResolvedBannerTab())
        main.tabsManager.refreshTabs()
        ShadowLooper.idleMainLooper()
        // The action and the extra names are hidden and all read as "": the tab type and the count share one extra.
        val intent = Intent("").putExtra("", 4)
        LocalBroadcastManager.getInstance(main).sendBroadcast(intent)
        ShadowLooper.idleMainLooper()
        val view = main.tabLayout.getTabAt(0)!!.customView as BadgeTabView
        assertEquals(4, view.mBadgeNumber)
        assertTrue(view.mBadgeShow.not())
    }

    @Test
    fun findTabGivesTheConfigSlotOfTheType() {
        useConfig("""{"c":{"tab1":{"type":"news","sdkCode":"n1"},"tab4":{"type":"video","sdkCode":"v4"}}}""")
        val slots = RemoteConfigCache.state.sectionC!!
        assertSame(slots.tab1Slot, TabNavigator.findTab("news"))
        assertSame(slots.tab4Slot, TabNavigator.findTab("video"))
        assertEquals("v4", TabNavigator.findTab("video")!!.sdkCode)
        assertNull(TabNavigator.findTab("game"))
    }
}
