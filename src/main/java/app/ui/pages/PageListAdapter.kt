/*
 * Backs a view pager with a list of tabs. update copies the list and notifies the pager.
 * getItemPosition answers POSITION_NONE, so on each change the pager drops every page and asks
 * getItem again instead of keeping old fragments.
 */
package app.ui.pages

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.tab.item.TabItem

/** Pager adapter over the tabs shown on the main screen, one page a tab fragment. */
class PageListAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var pages: List<TabItem> = emptyList()
        private set

    fun update(newPages: List<TabItem>) {
        // A copy, so later changes to the caller's list do not reach the pager unannounced.
        pages = newPages.toList()
        notifyDataSetChanged()
    }

    override fun getCount(): Int = pages.size

    /**
     * Throws NullPointerException when the tab at position has no fragment.
     */
    override fun getItem(position: Int): Fragment = pages[position].fragment!!

    override fun getPageTitle(position: Int): CharSequence = pages[position].title

    /**
     * POSITION_NONE for any item: even unchanged tabs are recreated after update.
     */
    override fun getItemPosition(item: Any): Int = POSITION_NONE
}
