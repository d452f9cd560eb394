package app.networktest.viewmodel

/** The speed test's download limit: after its time the running download is stopped. */
@Suppress("FunctionName")
suspend fun NetworkTestViewModel.DownloadTimeoutCoroutine() = downloadTimeout()
