package app.widget

import androidx.fragment.app.Fragment
import lib.pager.adapter.HostActivity
import lib.pager.adapter.Session

class FragmentTabAdapter(
        val fragments: List<Fragment>,
        fm: HostActivity
) : Session(fm, 1) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
