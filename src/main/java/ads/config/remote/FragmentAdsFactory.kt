package ads.config.remote

import ads.config.base.BaseAdComponent
import app.anim.filter.LoggerFactory
import app.flow.AdDataSource
import util.text.TextCodec

class FragmentAdsFactory(source: Any) : BaseAdComponent(source) {
    override fun logger(): LoggerFactory.AdLogger {
        return LoggerFactory.create(TextCodec.decode(byteArrayOf(), 126))
    }

    override fun storage(): AdDataSource.Storage {
        return ConfigLoader.LocalKeys()
    }

    override fun configSource(): AdDataSource.ConfigSource {
        return ConfigLoader.LocalSettings()
    }
}
