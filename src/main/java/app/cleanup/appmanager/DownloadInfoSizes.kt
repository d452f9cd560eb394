package app.cleanup.appmanager

import app.download.DownloadInfo

/** Size of the app's package file. */
internal val DownloadInfo.fileSize: Long get() = getFileSize()
