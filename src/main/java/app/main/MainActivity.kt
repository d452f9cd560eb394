/*
 * Builds the main screen: a ViewPager with a TabLayout tied to it. A TabsManager gets this
 * activity as its host, follows the activity's lifecycle and listens for tab selections. The tab
 * items come from config and are stored before refreshTabs is asked to rebuild the tabs. The
 * TabHost members expose the pager, the tab bar and the live item list to the manager.
 */
package app.main

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import app.frame.base.ui.page.activity.HostActivity
import app.media.model.Tag
import app.nav.tabs.TabItemFactory
import app.tab.item.TabItem
import app.tabs.ui.TabHost
import com.google.android.material.tabs.TabLayout
import com.tz.gg.kits.newtab.TabsManager
import com.xhyandroidkl.ywqctstech.R

/** The main screen (marked [Tag], the screen that starts the ads): a pager of the tabs [TabsManager] builds, with the tab bar under it. */
class MainActivity : HostActivity(), TabHost, Tag {
    private lateinit var pager: ViewPager
    private lateinit var tabBar: TabLayout
    /**
     * The tabs getter returns this list itself, not a copy, so changes made here show through it.
     */
    private val tabItems = mutableListOf<TabItem>()
    /**
     * Reading this before onCreate has run throws UninitializedPropertyAccessException.
     */
    lateinit var tabsManager: TabsManager
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        pager = findViewById(R.id.main_pager)
        tabBar = findViewById(R.id.main_tabs)
        // Links the tab bar to the pager before the manager starts adding its listener and tabs.
        tabBar.setupWithViewPager(pager)
        tabsManager = TabsManager(this, this)
        lifecycle.addObserver(tabsManager)
        tabBar.addOnTabSelectedListener(tabsManager.tabSelectedListener)
        // The items are filled in before refreshTabs, so tabs already holds the configured list
        // when the refresh runs.
        tabItems.addAll(TabItemFactory.fromConfig())
        tabsManager.refreshTabs()
    }

    override val viewPager: ViewPager
        get() = pager

    override val tabLayout: TabLayout
        get() = tabBar

    override val tabs: List<TabItem>
        get() = tabItems

    override fun setTab(index: Int, tab: TabItem) {
        // Only index is used. Setting the same page again is skipped.
        if (pager.currentItem != index) pager.currentItem = index
    }

    override fun refresh() {
        // Re-selects the tab of the current page. If no tab exists at that position, getTabAt
        // returns null and nothing happens.
        tabBar.getTabAt(pager.currentItem)?.select()
    }
}
