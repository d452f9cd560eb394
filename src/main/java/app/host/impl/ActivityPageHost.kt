package app.host.impl

import androidx.fragment.app.FragmentActivity
import app.host.api.PageHost

/** A [PageHost] over [activity]; [callback] hears when the activity is finished. */
class ActivityPageHost(
    override val activity: FragmentActivity,
    private val callback: PageHost.Callback
) : PageHost {

    fun close() {
        callback.onHostClosed(this)
    }
}
