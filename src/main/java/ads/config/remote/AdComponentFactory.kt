/*
 * Builds a BaseAdComponent for the remote path: its logger is named by a decoded string, its
 * storage is ConfigLoader.RemoteKeys and its config source is ConfigLoader.RemoteSettings.
 */
package ads.config.remote

import ads.config.base.BaseAdComponent
import app.anim.filter.LoggerFactory
import app.flow.AdDataSource
import support.text.StringDecoder

class AdComponentFactory(source: Any) : BaseAdComponent(source) {
    override fun logger(): LoggerFactory.AdLogger {
        return LoggerFactory.getLogger(StringDecoder.decode(byteArrayOf(), 56))
    }

    override fun storage(): AdDataSource.Storage {
        return ConfigLoader.RemoteKeys()
    }

    override fun configSource(): AdDataSource.ConfigSource {
        return ConfigLoader.RemoteSettings()
    }
}
