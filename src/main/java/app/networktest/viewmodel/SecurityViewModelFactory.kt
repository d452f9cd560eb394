package app.networktest.viewmodel

import support.text.StringDecoder
import oo00ooOo.oO0ooO0O.o000Ooo0
import oo00ooOo.oO0ooO0O.o0o00oO0

class SecurityViewModelFactory : androidx.lifecycle.ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : o000Ooo0> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NetworkTestViewModel::class.java)) {
            return NetworkTestViewModel() as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 105))
    }
}
