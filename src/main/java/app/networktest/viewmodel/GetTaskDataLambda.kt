/*
 * Runs one download speed test for NetworkTestViewModel. It restarts a timeout coroutine, reads a
 * JSON URL config from ConfigStore, and picks the wifi URL or a built-in fallback. It then
 * downloads that URL through a new NetworkDownloadManager. The function suspends until the
 * continuation handed to SpeedReportListener is resumed, then sets progress to 60 and returns
 * true. The view model's job and downloadManager keep the running timeout and download so that a
 * later call cancels them first.
 */
package app.networktest.viewmodel

import com.google.gson.Gson
import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import app.config.model2.NetworkUrls
import app.junk.permission.AppLog
import app.storage.config.ConfigStore
import app.ui.mvvm.ext.launchInScope
import androidx.lifecycle.LifecycleOwner

/**
 * 任务数据加载调用入口
 */
internal suspend fun NetworkTestViewModel.getTaskData(callback: LifecycleOwner): Boolean {
    AppLog.logError(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 223),
        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 193))
    // Cancels any earlier timeout so that each call leaves only one running.
    job?.cancel()
    job = launchInScope {
        DownloadTimeoutCoroutine()
    }
    val urlsStr = ConfigStore.getString(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 177))
    AppLog.logError(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 102),
        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 162) + urlsStr)
    // A string Gson cannot parse yields null instead of throwing, which sends the flow to the
    // fallback URL.
    val mConfig : NetworkUrls?  = try {
        Gson().fromJson(urlsStr, NetworkUrls::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

        val downloadUrl = mConfig?.wifiUrl
        AppLog.logError(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 115),
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 88) + downloadUrl)
        // A null config, a missing wifiUrl or an empty string all take the fallback.
        val targetUrl = if (downloadUrl.isNullOrEmpty()) {
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 144)
        } else {
            downloadUrl
        }
        AppLog.logError(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 38),
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 161) + targetUrl)
        // Stops the previous download before a new manager replaces it.
        downloadManager?.cancel()
        val startTime = System.currentTimeMillis()
        // LongRef boxes give the listeners shared, mutable counters.
        val lastDownloadedBytes = Ref.LongRef()

    val manager = NetworkDownloadManager(callback)
    suspendCoroutine<Boolean> { continuation ->
        manager.callback = SpeedReportListener(
            targetUrl,
            lastDownloadedBytes,
            startTime,
            continuation,
            this,
            callback
        )

        // Marked running before downloadFile starts.
        manager.isRunning.set(true)
        val receivedBytes = Ref.LongRef()
        val lastCheckTime = Ref.LongRef()

        val downloadProgressListener = DownloadProgressListener(
            manager,
            receivedBytes,
            lastCheckTime,
        )
        manager.downloadFile(targetUrl, downloadProgressListener)
        // Stored so that the next call can cancel it.
        downloadManager = manager
    }
    // Reached only after resumption, and the continuation's Boolean is discarded.
    progressLiveData.setValue(60f)
    return true
}
