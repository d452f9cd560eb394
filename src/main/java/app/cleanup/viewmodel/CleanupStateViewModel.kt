/*
 * Holds cleanup state: state is a plain Schedule, while records and stateEvent are LiveData that
 * observers watch for CacheSettings and Schedule updates. Factory returns a new instance whatever
 * class is requested.
 */
package app.cleanup.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.config.model.Schedule
import app.media.model.CacheSettings
import app.main.ui.mvvm.base.BaseViewModel
import oo00ooOo.o0000O.o0OOOoo

class CleanupStateViewModel : BaseViewModel() {

    var state = Schedule()
    var records = MutableLiveData<CacheSettings>()
    val stateEvent = MutableLiveData<Schedule>()

    companion object {
        // Runs once, when the class is first initialised.
        init {
            o0OOOoo.oOoOO0(byteArrayOf(), 176)
        }
    }

    class Factory : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CleanupStateViewModel() as T
        }
    }
}
