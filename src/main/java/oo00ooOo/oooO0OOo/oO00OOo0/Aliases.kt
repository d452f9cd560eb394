package oo00ooOo.oooO0OOo.oO00OOo0

typealias oOOOo0OO_2 = androidx.fragment.app.FragmentManager
typealias o0OOOoo = androidx.fragment.app.FragmentTransaction
typealias oO0O00OO = androidx.fragment.app.FragmentPagerAdapter
typealias o000OO = androidx.fragment.app.DialogFragment
