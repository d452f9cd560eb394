/*
 * Builds ConnectingViewModel for view model providers and rejects any other request with
 * IllegalArgumentException.
 */
package app.scenes.home.ui.wiring

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the home header grid's view model. */
class ViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This also matches supertypes, so asking for ViewModel::class also yields a
        // ConnectingViewModel.
        if (modelClass.isAssignableFrom(ConnectingViewModel::class.java)) {
            return ConnectingViewModel() as T
        }
        throw IllegalArgumentException(modelClass.name)
    }
}
