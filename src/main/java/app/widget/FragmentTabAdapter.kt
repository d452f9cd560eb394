/*
 * Serves a fixed fragment list to a pager: the page count is the list size, and each position
 * returns the fragment at that index.
 */
package app.widget

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentTabAdapter(
        val fragments: List<Fragment>,
        fm: FragmentManager
) : FragmentPagerAdapter(fm, 1) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
