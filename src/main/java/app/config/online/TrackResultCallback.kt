package app.config.online

/** Logs whether the config's statistics event went out. */
class TrackResultCallback : (Boolean) -> Unit {
    override fun invoke(sent: Boolean) {
        RemoteConfigCache.instance.debugLog.debug("config tracked: $sent")
    }

    companion object {
        val instance = TrackResultCallback()
    }
}
