package app.networktest.viewmodel

import app.util.crypto.core.impl.StringDecoder
import oo00ooOo.oO0ooO0O.o000Ooo0
import oo00ooOo.oO0ooO0O.o0o00oO0

class SecurityViewModelFactory : o0o00oO0.ooOoooO0 {
    @Suppress("UNCHECKED_CAST")
    override fun <T : o000Ooo0> o0OOOoo(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NetworkTestViewModel::class.java)) {
            return NetworkTestViewModel() as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 105))
    }
}
