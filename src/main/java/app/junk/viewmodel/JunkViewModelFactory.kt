/*
 * Creates JunkViewModel for a ViewModelProvider and rejects any other requested class.
 */
package app.junk.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class JunkViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(c: Class<T>): T {
        if (!c.isAssignableFrom(JunkViewModel::class.java)) {
            throw IllegalArgumentException(
                oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 146)
            )
        }
        // This line is reached only when c is JunkViewModel or one of its supertypes, so the
        // result is an instance of T.
        return JunkViewModel() as T
    }
}
