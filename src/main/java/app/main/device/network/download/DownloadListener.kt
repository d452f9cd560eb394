package app.main.device.network.download

/** What a download reports: bytes received, pause, failure, and its end. */
interface DownloadListener {
    fun onClose()
    fun onPauseChanged(pause: Boolean)
    fun onFailed(throwable: Throwable)
    fun update(currentBytes: Long, totalBytes: Long, completed: Long)
}
