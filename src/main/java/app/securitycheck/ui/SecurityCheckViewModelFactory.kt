/*
 * Gives ViewModelProvider a SecurityCheckViewModel with its own new TaskRepository, and rejects
 * any other class with an IllegalArgumentException.
 */
package app.securitycheck.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.sceneslib.data.TaskRepository

class SecurityCheckViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(SecurityCheckViewModel::class.java)) {
            throw IllegalArgumentException(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 29))
        }
        // The unchecked cast holds because of the class check above.
        return SecurityCheckViewModel(TaskRepository()) as T
    }
}
