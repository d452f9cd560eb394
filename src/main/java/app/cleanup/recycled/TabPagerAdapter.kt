/*
 * Serves fragment pages and tab labels from two lists indexed alike, and only the fragment list
 * sets the page count.
 */
package app.cleanup.recycled

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import gallery.recycled.RecycledActivity
import androidx.fragment.app.FragmentPagerAdapter

class TabPagerAdapter(
    activity: RecycledActivity,
    val fragments: ArrayList<out Fragment>,
    val titles: MutableList<String>,
    fm: FragmentManager, behavior: Int
) : FragmentPagerAdapter(fm, behavior) {
    override fun getCount(): Int = fragments.size

    /**
     * titles needs an entry for each fragment index, or this lookup throws.
     */
    override fun getPageTitle(position: Int): CharSequence = titles[position]

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
