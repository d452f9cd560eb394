/*
 * Exposes the video clean-up page's tab strip, pager and two buttons from an inflated root; no
 * data is bound, so the data-binding hooks do nothing.
 */
package com.cleaner.cleanup.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.cleaner.cleanup.R
import com.google.android.material.tabs.TabLayout

/** Binding of cleanup_fragment_video_clean: the video clean-up page (sort tabs, pages, delete and clean-now buttons). */
class LayoutSearchingBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val tabLayout: TabLayout = root.findViewById(R.id.tab_layout)
    val viewPager: ViewPager = root.findViewById(R.id.view_pager)
    val btnClean: TextView = root.findViewById(R.id.btn_clean)
    val btnCleanNow: TextView = root.findViewById(R.id.btn_clean_now)
    /**
     * Another name for btnClean: reading tabs returns that same button, not a tab view.
     */
    val tabs: TextView get() = btnClean
    /**
     * Likewise tabHelper is btnCleanNow, so text or clicks set through either name land on the
     * same view.
     */
    val tabHelper: TextView get() = btnCleanNow

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
