package app.network.check

import androidx.lifecycle.Observer

/** Tries the splash's sync ([NetworkSyncer.sync]) when the analytics session has committed the start. */
class AppStateObserver(private val syncer: NetworkSyncer) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            syncer.sync(AppStateObserver::class.java.simpleName)
        }
    }
}
