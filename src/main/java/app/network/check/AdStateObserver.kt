package app.network.check

import androidx.lifecycle.Observer
import app.media.model.ApiResult

/** Tries the splash's sync ([NetworkSyncer.sync]) when the splash ad's preparation reports a result. */
class AdStateObserver(private val syncer: NetworkSyncer) : Observer<ApiResult<*>> {
    override fun onChanged(value: ApiResult<*>) {
        syncer.sync(AdStateObserver::class.java.simpleName)
    }
}
