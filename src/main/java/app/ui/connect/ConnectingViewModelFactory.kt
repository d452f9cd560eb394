package app.ui.connect

/** Callbacks of the ad SDK's start. */
object ConnectingViewModelFactory {
    /** Run once the SDK is ready. */
    interface Callback {
        fun run()
    }
}
