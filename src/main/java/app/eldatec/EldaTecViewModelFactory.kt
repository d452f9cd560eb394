/*
 * Creates an EldaTecViewModel for any requested class it can be assigned to, which is
 * EldaTecViewModel or one of its supertypes. Any other class throws IllegalArgumentException with
 * the class name.
 */
package app.eldatec

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the signal boost scene's [EldaTecViewModel]. */
class EldaTecViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(EldaTecViewModel::class.java)) {
            return EldaTecViewModel() as T
        }
        throw IllegalArgumentException(modelClass.name)
    }
}
