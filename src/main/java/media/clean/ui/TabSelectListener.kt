package media.clean.ui

import com.google.android.material.tabs.TabLayout
import com.vellafen.module.widget.TxTab

class TabSelectListener : TabLayout.oO00OOo0 {
    override fun o0OOOoo(tab: TabLayout.o00O0oOo?) {
        (tab?.o0oO0O00 as TxTab).showSortPopup()
    }

    override fun ooOooo(tab: TabLayout.o00O0oOo?) {}
    override fun ooOoooO0(tab: TabLayout.o00O0oOo?) {}
}
