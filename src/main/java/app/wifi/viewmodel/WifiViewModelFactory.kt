/*
 * Creates a WifiViewModel backed by a new WifiRepository when the requested class is WifiViewModel
 * or a supertype; any other class throws IllegalArgumentException.
 */
package app.wifi.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import support.text.StringDecoder as ByteDecoder
import wifi.data.WifiRepository

class WifiViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(c: Class<T>): T {
        if (c.isAssignableFrom(WifiViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return WifiViewModel(WifiRepository()) as T
        }
        throw IllegalArgumentException(ByteDecoder.decode(byteArrayOf(), 72))
    }
}
