package app.ad.api

/** Work handed to the ad SDK ([AdSdk.submitTask]); it is told when the SDK is ready for it. */
interface Task {
    fun onReady()
}
