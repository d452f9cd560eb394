package media.clean.ui

import androidx.lifecycle.Observer

internal class SelectionObserver(val viewModel: CleanViewModel) : Observer<Int> {
    override fun onChanged(selectedId: Int) {
        if (selectedId in viewModel.selectedIds) {
            viewModel.toggle(selectedId)
        }
    }
}
