/*
 * A view model that holds the popup settings and ad host for one ad step, and tracks its readiness
 * and finished state. waitForReady polls readyFlag until it gets a value or the timeout passes.
 * trackClick reports whether an ad is available, and whether the activity is in the foreground, to
 * analytics. buildParams copies the config extras and adds the current ad name. config is
 * lateinit, so it must be set before any method that reads it is called.
 */
package app.ad.gate

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.ad.entry.AdTag
import app.ad.host.AdHost
import app.ads.core.manager.AdManager
import app.ads.core.manager.AdRegistry
import app.base.viewmodel.BaseViewModel
import support.text.StringDecoder as ByteStringDecoder
import app.media.model.ApiResult
import app.popup.flow.PopupParams
import app.storage.AnalyticsReporter
import support.text.StringDecoder as TextDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

class AdGate : BaseViewModel() {

    lateinit var config: PopupParams
    lateinit var host: AdHost

    val pendingEvents = MutableLiveData<List<Any>>()

    val counter = MutableLiveData<Int>()

    val readyFlag = MutableLiveData<ApiResult<Boolean>>()

    val finished = AtomicBoolean(false)

    /**
     * True only when stepAdName1 is neither null nor empty.
     */
    fun hasSecondaryId(): Boolean =
        !config.stepAdName1.isNullOrEmpty()

    fun hasPrimaryId(): Boolean =
        !config.stepAdName2.isNullOrEmpty()

    val params: Map<String, String>
        get() = config.finalExtras

    // --- State Management ---

    fun closeActivity(activity: FragmentActivity) {
        // The flag only ever goes from false to true, so calling this again keeps it true and
        // still finishes the activity.
        finished.compareAndSet(false, true)
        activity.finish()
    }

    // --- Wait  ---

    suspend fun waitForReady(timeoutMs: Long): Boolean {
        val logger = AdTag.logger
        // Restores the log text from its encoded bytes
        val bytes = byteArrayOf()
        for (i in 22 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (193 xor bytes[0].toInt()).toByte()
        logger.debug("$TAG " + String(bytes, Charsets.UTF_8) + timeoutMs)
        // Any posted ApiResult, success or failure, counts as ready; a timeout yields false rather
        // than throwing.
        return withTimeoutOrNull(timeoutMs) {
            while (readyFlag.value == null) {
                // Polling every 100 ms means readiness can be noticed up to about 100 ms late;
                // with timeoutMs 250 the flag is checked about three times.
                delay(100)
            }
            true
        } ?: false
    }

    // --- Click tracking ---

    fun trackClick(activity: FragmentActivity, adKey: String): Boolean {
        val adAvailable = AdManager.getInstance().isAdAvailable(adKey)
        val specialCode = if (adAvailable) TextDecoder.decode(byteArrayOf(), 171)
        else TextDecoder.decode(byteArrayOf(), 192)
        val currentTemplate = AdRegistry.getInstance().getAdTag(adKey)?.type
            ?: ByteStringDecoder.decode(byteArrayOf(), 247)
        // Only RESUMED counts as foreground, so a STARTED but paused activity is reported as
        // background.
        val isForeground = activity.lifecycle.currentState == Lifecycle.State.RESUMED
        AnalyticsReporter.report(
            config.flowKey,
            specialCode,
            adKey,
            currentTemplate,
            if (isForeground) TextDecoder.decode(byteArrayOf(), 130)
            else ByteStringDecoder.decode(byteArrayOf(), 184)
        )
        // The analytics call does not change the result, which is just the availability check.
        return adAvailable
    }

    // --- Params ---

    fun buildParams(currentAdName: String): Map<String, String> {
        // The extras are copied, so adding the ad name leaves config.finalExtras unchanged, and
        // any existing entry under that key is overwritten.
        val params = config.finalExtras.toMutableMap()
        params[TextDecoder.decode(byteArrayOf(), 97)] = currentAdName
        return params
    }

    companion object {
        // Restores the tag text from its encoded bytes
        @JvmField
        val TAG: String = run {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (13 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }
}
