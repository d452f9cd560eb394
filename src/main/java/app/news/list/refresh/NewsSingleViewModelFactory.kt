/*
 * Builds NewsSingleViewModel with a new AppComponentHolder for ViewModelProvider. Any other
 * requested class throws IllegalArgumentException, so the unchecked cast only runs after the class
 * check passes.
 */
package app.news.list.refresh

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.news.data.AppComponentHolder
import support.text.StringDecoder

class NewsSingleViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NewsSingleViewModel::class.java)) {
            return NewsSingleViewModel( AppComponentHolder()) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 122))
    }
}
