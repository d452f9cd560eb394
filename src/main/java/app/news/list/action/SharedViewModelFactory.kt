/*
 * Lets a ViewModelProvider build a new SharedViewModel, whatever class it is asked for.
 */
package app.news.list.action

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SharedViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SharedViewModel() as T
}
