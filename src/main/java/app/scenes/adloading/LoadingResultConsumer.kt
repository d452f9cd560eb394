/*
 * Logs the ad's dismiss flag and converts it through CallBridge.evalFlag. It then either resumes
 * the waiting continuation at once or parks the result on the activity for LoadingObserver to
 * deliver.
 */
package app.scenes.adloading

import androidx.core.util.Consumer
import app.junk.permission.AppLog
import support.text.StringDecoder as ByteDecoder
import app.core.bridge.call.CallBridge as LogFormatter
import host.ui.scenes.ScenesContainerActivity
import kotlin.Result
import kotlin.coroutines.Continuation

/**
 * 加载结果消费者类
 */
class LoadingResultConsumer<T>(
    private val owner: ScenesContainerActivity,
    private val continuation: Continuation<Boolean>
) : Consumer<Any?> {

    override fun accept(o: Any?) {
        val isDismissed = o as Boolean?
        AppLog.logInfo(
            ByteDecoder.decode(byteArrayOf(), 38),
            ByteDecoder.decode(byteArrayOf(), 44) + isDismissed
        )
        handleAdDismiss(isDismissed)
    }

    private fun handleAdDismiss(dismissed: Boolean?) {
        val adDismiss = LogFormatter.evalFlag(byteArrayOf(), 117, dismissed)
        
        // While adLoading is true, the result is stored and adLoaded is set so the loading path
        // resumes later; a false or null value resumes now.
        when ((owner.viewModel as ScenesViewModel).adLoading.value) {
            true -> {
                owner.adLoaded = true
                owner.adResult = adDismiss
            }
            else -> {
                continuation.resumeWith(Result.success(adDismiss))
            }
        }
    }
}
