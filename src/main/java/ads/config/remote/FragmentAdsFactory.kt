/*
 * Builds a BaseAdComponent for the local path, wrapping the given source: its logger is named by a
 * decoded string, its storage is ConfigLoader.LocalKeys and its config is
 * ConfigLoader.LocalSettings.
 */
package ads.config.remote

import ads.config.base.BaseAdComponent
import app.anim.filter.LoggerFactory
import app.flow.AdDataSource
import support.text.StringDecoder as TextCodec

class FragmentAdsFactory(source: Any) : BaseAdComponent(source) {
    override fun logger(): LoggerFactory.AdLogger {
        return LoggerFactory.getLogger(TextCodec.decode(byteArrayOf(), 126))
    }

    override fun storage(): AdDataSource.Storage {
        return ConfigLoader.LocalKeys()
    }

    override fun configSource(): AdDataSource.ConfigSource {
        return ConfigLoader.LocalSettings()
    }
}
