/*
 * Rx Action that clears the cache's refresh job reference when run.
 */
package app.config.online

import io.reactivex.functions.Action

object ConfigResetTask : Action {
    override fun run() {
        RemoteConfigCache.instance.refreshJob = null
    }
}
