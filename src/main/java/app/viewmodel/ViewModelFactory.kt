/*
 * Creates a ModelHolder for a ViewModelProvider when the requested class is ModelHolder or one of
 * its supertypes. Any other class throws IllegalArgumentException.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import oo00ooOo.o0000O.o0OOOoo

class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(ModelHolder::class.java)) {
            ModelHolder() as T
        } else throw IllegalArgumentException(o0OOOoo.oOoOO0(byteArrayOf(), 120))
    }

}
