/*
 * Turns mediation ad callbacks for one placement into status updates. Each listener callback
 * writes a log line under a tag built from placementId, appending getElapsedTime(). It then
 * forwards a matching AdStatus through notifyStatus, inherited from BaseAdAdapter. Show failures,
 * whether they come from onAdShowError or from a direct showFailed call, are always logged but
 * become SHOW_FAILED only while ConnectingCoroutine.get() is false. Timeouts become ERROR, while
 * both onAdClose and close end in CLOSE.
 */
package ad.adapter

import app.ads.core.log.ext.info
import app.ads.core.manager.AdLogModule
import app.sdk.mediation.callback.AdError
import app.sdk.mediation.callback.AdManager
import app.util.format.message.LogFormatter
import support.text.StringDecoder as ByteStringDecoder
import support.text.StringDecoder as KeyedStringDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam

open class AdAdapter(
    val placementId: String
) : BaseAdAdapter(), AdManager.AdListener {
    /**
     * Built once at construction, so every log line from an instance carries the same placementId
     * suffix.
     */
    val logTag = "${KeyedStringDecoder.decode(byteArrayOf(), 143)}$placementId]"

    override fun onAdShow(adParam: ADParam?) {
        AdLogModule.adapter.info(
            logTag,
            LogFormatter.completeMessage(
                byteArrayOf(), 113,
                StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 65)).append(getElapsedTime())
            )
        )
        notifyStatus(AdStatus.SHOW_SUCCESS)
    }

    override fun onAdReward(adParam: ADParam?) {
        AdLogModule.adapter.info(
            logTag,
            LogFormatter.completeMessage(
                byteArrayOf(), 61,
                StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 4)).append(getElapsedTime())
            )
        )
        notifyStatus(AdStatus.REWARD)
    }

    override fun onAdShowError(adParam: ADParam?, error: AdError?) {
        AdLogModule.adapter.info(
            logTag,
            "${ByteStringDecoder.decode(byteArrayOf(), 71)}${getElapsedTime()}${KeyedStringDecoder.decode(byteArrayOf(), 89)}${error?.errorMessage()}"
        )
        // While ConnectingCoroutine.get() returns true, the failure is only logged and no status
        // is sent. Error may be null, in which case the template logs the text null.
        if (!ConnectingCoroutine.get()) {
            notifyStatus(AdStatus.SHOW_FAILED)
        }
    }

    /**
     * Uses the same gating as onAdShowError but requires a non-null AdError and is called directly
     * rather than through the listener interface.
     */
    fun showFailed(error: AdError) {
        AdLogModule.adapter.info(
            logTag,
            "${ByteStringDecoder.decode(byteArrayOf(), 242)}${getElapsedTime()}${ByteStringDecoder.decode(byteArrayOf(), 186)}${error.errorMessage()}"
        )
        if (!ConnectingCoroutine.get()) {
            notifyStatus(AdStatus.SHOW_FAILED)
        }
    }

    override fun onAdClose(adParam: ADParam?) {
        AdLogModule.adapter.info(
            logTag,
            LogFormatter.finishMessage(
                byteArrayOf(), 26,
                StringBuilder().append(KeyedStringDecoder.decode(byteArrayOf(), 214)).append(getElapsedTime())
            )
        )
        notifyStatus(AdStatus.CLOSE)
    }

    override fun onAdClick(adParam: ADParam?) {
        AdLogModule.adapter.info(
            logTag,
            LogFormatter.completeMessage(
                byteArrayOf(), 13,
                StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 97)).append(getElapsedTime())
            )
        )
        notifyStatus(AdStatus.CLICK)
    }

    override fun onTimeout() {
        AdLogModule.adapter.info(
            logTag,
            LogFormatter.finishMessage(
                byteArrayOf(), 98,
                StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 159)).append(getElapsedTime())
            )
        )
        // A timeout has no status of its own, so it is sent as ERROR with an attached message.
        notifyStatus(AdStatus.ERROR, ByteStringDecoder.decode(byteArrayOf(), 185))
    }

    /**
     * Lets subclasses end the ad themselves. Unlike onAdClose, which sends CLOSE with no message,
     * this passes msg along with CLOSE; msg falls back to a fixed decoded text when omitted.
     */
    protected fun close(msg: String = ByteStringDecoder.decode(byteArrayOf(), 70)) {
        AdLogModule.adapter.info(
            logTag,
            LogFormatter.finishMessage(
                byteArrayOf(), 137,
                StringBuilder().append(KeyedStringDecoder.decode(byteArrayOf(), 251)).append(getElapsedTime())
            )
        )
        notifyStatus(AdStatus.CLOSE, msg)
    }
}
