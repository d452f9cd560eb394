/*
 * Supplies WifiDetailViewModel instances, each with its own new WifiRepository, and rejects every
 * other class with IllegalArgumentException.
 */
package app.wifi.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import wifi.data.WifiRepository
import oo00ooOo.o0000O.o0OOOoo

class WifiDetailViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // This passes for WifiDetailViewModel or any of its supertypes, so the returned instance
        // fits T.
        if (modelClass.isAssignableFrom(WifiDetailViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return WifiDetailViewModel(WifiRepository()) as T
        }

        throw IllegalArgumentException(o0OOOoo.oOoOO0(byteArrayOf(), 200))

    }
}
