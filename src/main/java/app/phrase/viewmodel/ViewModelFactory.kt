/*
 * Builds PhraseViewModel for ViewModelProvider and throws IllegalArgumentException for any other
 * requested class.
 */
package app.phrase.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(c: Class<T>): T {
        // Passes when c is PhraseViewModel or one of its supertypes, so the cast to T holds.
        if (c.isAssignableFrom(PhraseViewModel::class.java)) {
            return PhraseViewModel() as T
        } else {
            throw IllegalArgumentException(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 184))
        }
    }

}
