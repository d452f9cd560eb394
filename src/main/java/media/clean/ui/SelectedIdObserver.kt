/*
 * Refreshes the owner's list only when the emitted Int is one of owner.ids; other values are
 * ignored.
 */
package media.clean.ui

import androidx.lifecycle.Observer

class SelectedIdObserver<T>(private val owner: CyleLorFragment) : Observer<T> {

    override fun onChanged(value: T) {
        val id = value as Int
        if (id in owner.ids) {
            owner.refreshList(id)
        }
    }
}
