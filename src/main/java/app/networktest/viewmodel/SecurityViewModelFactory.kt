/*
 * Supplies view models to a ViewModelProvider: it creates a new NetworkTestViewModel for each
 * accepted request and throws IllegalArgumentException for any other class.
 */
package app.networktest.viewmodel

import support.text.StringDecoder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SecurityViewModelFactory : androidx.lifecycle.ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes of NetworkTestViewModel, so a request for such
        // a supertype still gets a NetworkTestViewModel.
        if (modelClass.isAssignableFrom(NetworkTestViewModel::class.java)) {
            return NetworkTestViewModel() as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 105))
    }
}
