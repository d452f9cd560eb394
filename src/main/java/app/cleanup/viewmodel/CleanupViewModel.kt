/*
 * Holds cleanup state: an optional ItemCard, LiveData for selection, items and groups, and
 * itemCount, a plain Int whose changes notify no observer. Factory returns a new instance whatever
 * class is requested.
 */
package app.cleanup.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.config.model.Result2
import app.media.model.ItemCard
import app.main.ui.mvvm.base.BaseViewModel

class CleanupViewModel : BaseViewModel() {

    var cleanupItem: ItemCard? = null

    var selectedIds = MutableLiveData<Int>()
    var itemCount = 0

    var items = MutableLiveData<ItemCard>()
    var groups = MutableLiveData<Result2>()

    class Factory : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CleanupViewModel() as T
        }
    }
}
