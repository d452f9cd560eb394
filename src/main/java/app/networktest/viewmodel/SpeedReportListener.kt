/*
 * Turns download events into speed reports for the view model's delay list and ends the waiting
 * coroutine when the download closes. Updates are throttled through the shared lastUpdateTime.
 * Either a pause change or a failure stops the download manager.
 */
package app.networktest.viewmodel

import app.core.value.TaggedValue
import app.main.device.network.download.DownloadListener
import app.junk.permission.AppLog
import support.text.StringDecoder as ByteStringDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import oo00ooOo.o0000O.o0OOOoo
import androidx.lifecycle.LifecycleOwner

class SpeedReportListener(
    ignoredCacheDirPath: String,
    val lastUpdateTime: Ref.LongRef,
    val startTime: Long,
    val continuation: Continuation<Boolean>,
    val viewModel: NetworkTestViewModel,
    val callback: LifecycleOwner
) : DownloadListener {
    override fun onClose() {
        // Resumes the suspended caller with true, so closing is what lets the awaiting coroutine
        // continue.
        continuation.resume(true)
    }

    override fun onPauseChanged(pause: Boolean) {
        AppLog.logError(
            o0OOOoo.oOoOO0(byteArrayOf(), 29),
            ByteStringDecoder.decode(byteArrayOf(), 197)
        )
        viewModel.downloadManager?.stop()
    }

    override fun onFailed(throwable: Throwable) {
        AppLog.logError(
            o0OOOoo.oOoOO0(byteArrayOf(), 76),
            o0OOOoo.oOoOO0(byteArrayOf(), 119)
        )
        // Tag -1 carries the error message; setValue must run on the main thread, unlike the
        // postValue used for speed reports.
        viewModel.delayListLiveData.setValue(TaggedValue(-1, throwable.message))
        viewModel.downloadManager?.stop()
    }

    override fun update(currentBytes: Long, totalBytes: Long, completed: Long) {
        val currentTime = System.currentTimeMillis()
        // Report at most once every 50 ms
        if (currentTime - lastUpdateTime.element < 50) {
            return
        }
        // Example: with a mark of 1000 ms, a call at 1030 ms returns early, while a call at 1060
        // ms reports and moves the mark to 1060.
        lastUpdateTime.element = currentTime
        // Example: 4000 ms after start, 2,000,000 bytes gives 4.0 s and 500000 B/s; with under 1
        // ms elapsed this is 0 s, so the division yields Infinity, which toLong turns into
        // Long.MAX_VALUE.
        val elapsedSeconds = (currentTime - startTime) / 1000f
        // Average speed in bytes per second since the start
        val speed = (totalBytes / elapsedSeconds).toLong()
        AppLog.logError(
            ByteStringDecoder.decode(byteArrayOf(), 224),
            o0OOOoo.oOoOO0(byteArrayOf(), 181) + speed
        )
        viewModel.delayListLiveData.postValue(
            TaggedValue(
                0,
                ByteStringDecoder.decode(byteArrayOf(), 192),
                speed
            )
        )
    }
}
