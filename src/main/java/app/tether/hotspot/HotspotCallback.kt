package app.tether.hotspot

/**
 * What a tethering start reports (through the proxy of ConnectivityManager's hidden
 * OnStartTetheringCallback, see [HotspotCallbackHandler]): started, failed; and stopped.
 */
abstract class HotspotCallback {
    open fun onStarted() {}

    open fun onStopped() {}

    open fun onFailed() {}
}
