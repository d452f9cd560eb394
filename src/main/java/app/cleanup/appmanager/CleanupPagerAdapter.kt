package app.cleanup.appmanager

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import oo00ooOo.oooO0OOo.oO00OOo0.oO0O00OO
import oo00ooOo.oooO0OOo.oO00OOo0.oOOOo0OO_2

class CleanupPagerAdapter(activity: oOOOo0OO_2?, private val fragments: ArrayList<Fragment>) :
    oO0O00OO(activity!!) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    lateinit var currentFragment: Fragment

    override fun setPrimaryItem(container: ViewGroup, position: Int, any: Any) {
        currentFragment = any as Fragment
        super.setPrimaryItem(container, position, any)
    }
}
