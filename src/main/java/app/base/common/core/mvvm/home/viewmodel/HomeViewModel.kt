package app.base.common.core.mvvm.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.state.StateEvent

/** State of the weather home page, shared by the page and its content through the activity. */
class HomeViewModel : ViewModel() {

    /** true asks the page to refresh */
    val refreshSignal = MutableLiveData<Boolean>()

    /** Latest current-weather event (JSON of app.weather.data.SharedStore) */
    val weather = MutableLiveData<StateEvent>()

    /** Latest forecast event (JSON of app.weather.data.ForecastData) */
    val forecast = MutableLiveData<StateEvent>()

    /** Hands the latest events to the page again so that it redraws them. */
    fun reload() {
        weather.value?.let { weather.value = it }
        forecast.value?.let { forecast.value = it }
    }
}
