package app.module.cleanup.scenes.ui.model.tools

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.tools.ToolRepositoryImpl
import app.tools.viewmodel.ToolsViewModel

/** Makes the toolbox's view model over the tool list of [ToolRepositoryImpl]. */
class ToolsViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ToolsViewModel(ToolRepositoryImpl()) as T
}
