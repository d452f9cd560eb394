/*
 * Contract for building a tab's fragment from an index and string, and for reporting visibility.
 */
package app.ui.tabs

import androidx.fragment.app.Fragment
import androidx.core.util.Consumer

interface FragmentNavigator {
    fun createFragment(index: Int, value: String): Fragment?
    fun setVisibilityListener(value: Consumer<Boolean>)
}
