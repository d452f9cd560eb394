/*
 * Gives a pager a fixed list of fragments and records whichever fragment the pager makes primary,
 * so callers can read the page now shown.
 */
package app.cleanup.appmanager

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentManager

/**
 * A null FragmentManager throws at construction through the !! assertion.
 */
class CleanupPagerAdapter(activity: FragmentManager?, private val fragments: ArrayList<Fragment>) :
    FragmentPagerAdapter(activity!!) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Unset until the pager first calls setPrimaryItem, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentFragment: Fragment

    override fun setPrimaryItem(container: ViewGroup, position: Int, any: Any) {
        currentFragment = any as Fragment
        super.setPrimaryItem(container, position, any)
    }
}
