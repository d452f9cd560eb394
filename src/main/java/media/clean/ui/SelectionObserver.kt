/*
 * Refreshes the fragment's list only when the newly selected id is among its ids.
 */
package media.clean.ui

import androidx.lifecycle.Observer

internal class SelectionObserver(val viewModel: CyleLorFragment) : Observer<Int> {
    override fun onChanged(selectedId: Int) {
        if (selectedId in viewModel.ids) {
            viewModel.refreshList(selectedId)
        }
    }
}
