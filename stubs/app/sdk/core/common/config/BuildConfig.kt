// Stand-in for the Vimedia ad SDK's build flags (here under the name app.sdk.core.common.config.BuildConfig),
// which are not served. Not the vendor's code: the stand-in is a release build, so its debug mode stays off.
package app.sdk.core.common.config

object BuildConfig {
    const val DEBUG = false
}
