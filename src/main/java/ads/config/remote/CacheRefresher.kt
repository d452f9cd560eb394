package ads.config.remote

import app.anim.filter.LoggerFactory

/** The remote-config ad refresh; its fragment loader ([AdFragmentLoader]) reports through its [logger]. */
class CacheRefresher {
    val logger: LoggerFactory.AdLogger = LoggerFactory.getLogger()
}
