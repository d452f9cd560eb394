package ads.config.base

import app.anim.filter.LoggerFactory
import app.callback2.Action
import app.flow.AdDataSource

/**
 * An ad component of [source]: its logger, the keys it keeps its state under and its settings. The flow
 * creators take it as the page's [Action]; none of them runs it.
 */
abstract class BaseAdComponent(val source: Any) : Action {
    override fun run() {
    }

    abstract fun logger(): LoggerFactory.AdLogger

    abstract fun storage(): AdDataSource.Storage

    abstract fun configSource(): AdDataSource.ConfigSource
}
