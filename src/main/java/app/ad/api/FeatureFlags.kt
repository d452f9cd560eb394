package app.ad.api

/**
 * Sorts the result code of an ad SDK config request (see CfgCodeChecker): whether the request is
 * still running, has failed, has expired, or has succeeded.
 */
interface FeatureFlags {
    /** The request is still running. */
    fun isTypeAllowed(code: Int): Boolean

    /** The request failed (network, connection, config, api or ad-flag error). */
    fun isPlatformAllowed(code: Int): Boolean

    /** The config has expired. */
    fun isChannelAllowed(code: Int): Boolean

    /** The config was loaded. */
    fun isSlotAllowed(code: Int): Boolean
}
