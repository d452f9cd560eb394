package lib.pager.adapter

/** The fragment manager a pager adapter is made with (androidx FragmentManager). */
typealias HostActivity = androidx.fragment.app.FragmentManager

/** A pager adapter that keeps its fragments (androidx FragmentPagerAdapter). */
typealias Session = androidx.fragment.app.FragmentPagerAdapter
