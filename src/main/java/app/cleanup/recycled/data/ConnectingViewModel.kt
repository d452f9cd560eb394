/*
 * Passes each tab's record request straight to its repository, which the nested Factory supplies
 * when a ViewModelProvider builds this view model.
 */
package app.cleanup.recycled.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cache.entity.HistoryRecord
import app.ui.mvvm.base.BaseViewModel

/** View model of the recycle-bin page: each tab's recycled records. */
class ConnectingViewModel(private val repository: GalleryRepository) : BaseViewModel() {

    fun getRecycledList(key: String): LiveData<List<HistoryRecord>> = repository.getRecycledList(key)

    class Factory(private val repository: GalleryRepository) : ViewModelProvider.Factory {
        // Ignores modelClass, so this factory must only be asked for ConnectingViewModel.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ConnectingViewModel(repository) as T
    }
}
