package app.device2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineHelper {
    /** Runs [block] in [viewModel]'s scope, so that it is cancelled when the view model is cleared. */
    fun launch(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job {
        return viewModel.viewModelScope.launch(block = block)
    }
}
