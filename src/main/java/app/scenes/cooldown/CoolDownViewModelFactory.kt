/*
 * Factory that builds CoolDownViewModel instances for ViewModelProvider.
 */
package app.scenes.cooldown

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CoolDownViewModelFactory() : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws for any requested class that CoolDownViewModel cannot satisfy.
        if (!modelClass.isAssignableFrom(CoolDownViewModel::class.java)) {
            throw IllegalArgumentException(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 37))
        }
        return CoolDownViewModel() as T
    }
}
