package app.analytics.sdk.core.state

import androidx.lifecycle.MutableLiveData

/** State of the analytics session: [changes] turns true once the start's events are committed. */
object AppState {
    @JvmField
    val changes = MutableLiveData<Boolean>()
}
