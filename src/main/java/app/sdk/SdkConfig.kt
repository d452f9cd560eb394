package app.sdk

import app.console.report.AppProxy

/** The run-time switches the SDK configuration sets for the app. */
class SdkConfig private constructor() {

    /** Whether the app runs in review (limited) mode, where money features and ads stay off. */
    fun isLimitedMode(): Boolean = AppProxy.isStarted()

    companion object {
        val instance: SdkConfig by lazy { SdkConfig() }
    }
}
