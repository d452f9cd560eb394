package app.device2

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Starts a view model's work in its scope ([CoroutineHelper.launch]) under the name the home's view model uses. */
object ProgressObserver {
    fun start(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job =
        CoroutineHelper.launch(viewModel, block)
}
