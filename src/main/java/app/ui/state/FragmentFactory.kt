/*
 * Builds a Fragment on demand, and creation is declared to possibly throw RuntimeException.
 */
package app.ui.state

import androidx.fragment.app.Fragment

interface FragmentFactory {

    @Throws(RuntimeException::class)
    fun create() : Fragment
}
