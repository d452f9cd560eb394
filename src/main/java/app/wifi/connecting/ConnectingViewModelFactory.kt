/*
 * Builds a ConnectingViewModel backed by a new WifiRepository and rejects any other class with
 * IllegalArgumentException.
 */
package app.wifi.connecting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import wifi.data.WifiRepository

internal class ConnectingViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also lets a request for ViewModel itself receive this view model.
        if (modelClass.isAssignableFrom(ConnectingViewModel::class.java)) {
            return ConnectingViewModel(WifiRepository()) as T
        } else {
            throw IllegalArgumentException(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 239))
        }
    }
}
