/*
 * Contract for a screen that pairs a ViewPager and a TabLayout over a list of TabItem, and lets
 * callers replace a tab by index or refresh.
 */
package app.tabs.ui

import androidx.viewpager.widget.ViewPager
import app.tab.item.TabItem
import com.google.android.material.tabs.TabLayout

interface TabHost {
    val viewPager: ViewPager
    val tabLayout: TabLayout
    val tabs: List<TabItem>
    fun setTab(index: Int, tab: TabItem)
    fun refresh()
}
