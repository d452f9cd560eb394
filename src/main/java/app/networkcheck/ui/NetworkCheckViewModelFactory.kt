/*
 * Supplies the network-check view model, built with a new NetworkRepository, to the lifecycle
 * ViewModel provider; any other requested class throws IllegalArgumentException.
 */
package app.networkcheck.ui

import app.core.scenes.network.NetworkRepository
import support.text.StringDecoder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class NetworkCheckViewModelFactory : androidx.lifecycle.ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts NetworkCheckViewModel or any supertype of it.
        if (modelClass.isAssignableFrom(NetworkCheckViewModel::class.java)) {
            return NetworkCheckViewModel(NetworkRepository()) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 49))
    }
}
