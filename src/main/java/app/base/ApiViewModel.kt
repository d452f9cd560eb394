package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class ApiViewModel : ViewModel() {
    // Runs the block in the view model scope; failures are only printed.
    fun <T> launch(block: suspend () -> T): Job {
        return viewModelScope.launch {
            runCatching {
                block()
                }.onFailure {
                it.printStackTrace()
            }
        }

    }

}
