package ads.ui.templates

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

class TabPagerSyncListener(var pager: ViewPager2) : TabLayout.oO00OOo0 {

    override fun ooOooo(tab: TabLayout.o00O0oOo?) {

    }

    override fun ooOoooO0(tab: TabLayout.o00O0oOo?) {
        tab?.let {
            pager.setCurrentItem(it.oO00OOo0)
        }
    }

    override fun o0OOOoo(tab: TabLayout.o00O0oOo?) {
    }

}
