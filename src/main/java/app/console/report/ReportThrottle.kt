/*
 * Gates a console and a feature on a debug flag, a cached remote config and further runtime
 * checks. It also reports start, click and error events through EventDispatcher. Start and click
 * reports go through shouldReport and record their send time in the shared timestamps map, so a
 * repeat less than ten seconds after the last recorded one is dropped. Error reports skip this
 * check. Event names are decoded once, when the object is initialized.
 */
package app.console.report

import android.content.Context
import app.base.core.common.app.holder.BaseAppHolder
import app.base.core.common.util.runtime.AdController
import app.base.core.common.util.runtime.ProcessInfo
import app.codec.cipher.ByteCipher as CodedText
import app.config.online.RemoteConfigCache
import support.text.StringDecoder as ByteDecoder
import app.util.format.message.LogFormatter as Formatter2
import support.text.StringDecoder
import com.android.internal.utils.XUtils
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

object ReportThrottle {
    @JvmField
    val startEvent: String = run {
        val bytes = byteArrayOf()
        CodedText.decodeInPlace(bytes, 214)
        String(bytes, Charsets.UTF_8)
    }

    @JvmField
    val clickEvent: String = run {
        val bytes = byteArrayOf()
        Formatter2.decodeToString(bytes, 235, bytes, Charsets.UTF_8)
    }

    @JvmField
    val errorEvent: String = run {
        val bytes = byteArrayOf()
        Formatter2.decodeToString(bytes, 197, bytes, Charsets.UTF_8)
    }

    val timestamps: HashMap<String, Long> by lazy { hashMapOf<String, Long>() }

    init {
        ByteDecoder.decode(byteArrayOf(), 180)
    }

    @JvmStatic
    fun isConsoleAllowed(context: Context): Boolean {
        if (DebugFlag.instance.isEnabled()) {
            return false
        }

        val config = RemoteConfigCache.state
        return config?.sectionA?.isConsoleEnabled() ?: true && XUtils.dba(context)
    }

    /** [isConsoleAllowed], under the name some callers use. */
    @JvmStatic
    fun init(context: Context): Boolean = isConsoleAllowed(context)

    /** [isFeatureEnabled], under the name some callers use. */
    @JvmStatic
    fun hasAttachBaseContext(): Boolean = isFeatureEnabled()

    @JvmStatic
    fun isFeatureEnabled(): Boolean {
        if (DebugFlag.instance.isEnabled()) {
            return false
        }

        val config = RemoteConfigCache.state
        // A missing config or section leaves the decision to AdController.enabled. An explicit
        // false denies.
        if (config?.sectionA?.isEnable2Valid() ?: true) {
            return AdController.enabled
        }

        return false
    }

    // An event is reported again only after ten seconds have passed since its last report.
    fun shouldReport(eventName: String): Boolean {
        val timestamp = if (timestamps.containsKey(eventName)) {
            timestamps[eventName]!!
        } else {
            return true
        }

        val currentTime = System.currentTimeMillis()
        // For example, with a last report at 1 000 ms, a call at 10 999 ms is refused, while one
        // at 11 000 ms passes.
        if ((currentTime - timestamp) < TimeUnit.SECONDS.toMillis(10)) {
            return false
        }

        return true
    }

    @JvmStatic
    fun reportError(id: Int) {
        EventDispatcher.dispatchEvent(errorEvent, mapOf(ByteDecoder.decode(byteArrayOf(), 33) to id.toString()))
    }

    @JvmStatic
    fun reportStart(id: Int) {
        if (!shouldReport(startEvent)) {
            return
        }

        // The time is stored before dispatching, so the next ten seconds are blocked even if this
        // dispatch fails.
        timestamps[startEvent] = System.currentTimeMillis()

        EventDispatcher.dispatchEvent(startEvent, mapOf(StringDecoder.decode(byteArrayOf(), 131) to id.toString()))
    }

    @JvmStatic
    fun reportClick(id: Int) {
        if (!shouldReport(clickEvent)) {
            return
        }

        timestamps[clickEvent] = System.currentTimeMillis()

        EventDispatcher.dispatchEvent(clickEvent, mapOf(ByteDecoder.decode(byteArrayOf(), 141) to id.toString()))
    }

    @JvmStatic
    fun isBlockedApp(): Boolean {
        // Before AppProxy is initialized, the process name is not read and an empty string is
        // matched instead. The name is lowercased with the default locale before the keyword
        // checks.
        val proc = if (AppProxy.initialized) {
            ProcessInfo.currentProcessName(BaseAppHolder.baseAppComponent.context)
                .lowercase(Locale.getDefault())
        } else {
            ""
        }

        return proc.contains(CodedText.firstKeyword()) || proc.contains(CodedText.secondKeyword())
    }
}
