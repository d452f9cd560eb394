package app.networkcheck.ui

import app.core.scenes.network.NetworkRepository
import app.guard.text.codec.impl.StringDecoder
import oo00ooOo.oO0ooO0O.o000Ooo0
import oo00ooOo.oO0ooO0O.o0o00oO0

class NetworkCheckViewModelFactory : o0o00oO0.ooOoooO0 {

    @Suppress("UNCHECKED_CAST")
    override fun <T : o000Ooo0> o0OOOoo(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NetworkCheckViewModel::class.java)) {
            return NetworkCheckViewModel(NetworkRepository()) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 49))
    }
}
