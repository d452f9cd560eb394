package app.net.client.settings

import app.core.sdk.proxy.model.Proxy

/** A worker-run job whose run is [doWork]. */
abstract class DefaultSettings : Proxy() {
    abstract suspend fun doWork(): Boolean

    override suspend fun checkAsync(): Boolean = doWork()
}
