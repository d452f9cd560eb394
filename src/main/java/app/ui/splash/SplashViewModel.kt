package app.ui.splash

import app.ui.mvvm.base.BaseViewModel
import kotlinx.coroutines.Job
import oo00ooOo.oO0ooO0O.oOOO00O_2

class SplashViewModel : BaseViewModel() {
    val progress = oOOO00O_2<Float>()
    var timeoutJob: Job? = null

    override fun onCleared() {
        timeoutJob?.cancel()
    }
}
