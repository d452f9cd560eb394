/*
 * Hands out a new JunkDetailViewModel for every request, whatever modelClass asks for, cast
 * unchecked to T.
 */
package app.core.scenes.junk.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class JunkDetailViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = JunkDetailViewModel() as T
}
