package app.config.online

/** The config's request intervals in seconds: the least between two ad config requests and the two retry delays. */
class RequestIntervals {
    val minInterval: Long? = null
    val primaryRetryDelay: Long? = null
    val secondaryRetryDelay: Long? = null
}
