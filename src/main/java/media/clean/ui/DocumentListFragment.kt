package media.clean.ui

import androidx.fragment.app.Fragment

/**
 * Makes the document page's list pages: the clean-up list of the page's card ([CyleLorFragment]) for the
 * given sort types, with or without its age headers.
 */
object DocumentListFragment {

    fun createFragment(ids: ArrayList<Int>, showHeaders: Boolean): Fragment =
        CyleLorFragment.newInstance(ids, showHeaders, "")
}
