/*
 * Holds the splash progress LiveData and the timeout job, cancelling that job when the view model
 * is cleared.
 */
package app.ui.splash

import app.ui.mvvm.base.BaseViewModel
import kotlinx.coroutines.Job
import androidx.lifecycle.MutableLiveData

class SplashViewModel : BaseViewModel() {
    val progress = MutableLiveData<Float>()
    var timeoutJob: Job? = null

    override fun onCleared() {
        timeoutJob?.cancel()
    }
}
