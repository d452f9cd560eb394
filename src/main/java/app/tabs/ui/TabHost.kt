package app.tabs.ui

import androidx.viewpager.widget.ViewPager
import app.tab.item.TabItem
import com.google.android.material.tabs.TabLayout

interface TabHost {
    fun getViewPager(): ViewPager
    fun getTabLayout(): TabLayout
    fun getTabs(): List<TabItem>
    fun setTab(index: Int, tab: TabItem)
    fun refresh()
}
