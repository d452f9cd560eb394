/*
 * Handles the tab-to-pager direction of the sync: selecting a tab moves the ViewPager2 to that
 * tab's position, and unselect and reselect do nothing.
 */
package ads.ui.templates

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

class TabPagerSyncListener(var pager: ViewPager2) : TabLayout.OnTabSelectedListener {

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            // setCurrentItem without a second argument scrolls smoothly.
            pager.setCurrentItem(it.position)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

}
