/*
 * Sets up shared routing options, logging and error reporting for an application class built on
 * BaseAdAdapter, with subclasses supplying the RouteOptions through routerHolder. initialize
 * copies those options, and the version name their tag resolver returns, into the shared
 * RouterHolder instance. createLoader calls routerHolder again for its strict flag and feeds it,
 * with an app-context provider, into DebugFlag. It then builds a LogWriter whose prefix depends on
 * the current process name and installs that writer and an ErrorLogger globally. logStartup,
 * reached from StartupTask, logs through AppLog once AppProxy reports started and otherwise asks
 * the proxy to schedule a clear.
 */
package app.activity.lifecycle

import android.app.Application
import android.content.Context
import app.base.common.support.ads.adapter.BaseAdAdapter
import app.base.common.support.tools.device.ByteUtil
import app.base.common.support.tools.log.AppLog
import app.base.common.support.tools.log.LogWriter
import app.config.fetch.RouteOptions
import app.config.fetch.RouterHolder
import app.intent.HandlerProvider
import app.console.report.AppProxy
import app.console.report.DebugFlag
import support.text.StringDecoder
import support.text.StringDecoder as ByteCipher
import errors.hook.report.ErrorHandler
import errors.hook.report.ErrorHooks
import java.util.concurrent.Callable

abstract class BaseAppDelegate : BaseAdAdapter, HandlerProvider {
    /**
     * Copied from RouteOptions.strict in createLoader and passed on as DebugFlag.forceEnabled.
     */
    private var loggingEnabled = false
    private var activeProcessSuffix = ""

    constructor(application: Application) : super(application) {
        StringDecoder.decode(byteArrayOf(), 66)
    }

    fun setProcessSuffix(suffix: String) {
        activeProcessSuffix = suffix
    }

    override fun initialize() {
        val options = routerHolder()
        val holder = RouterHolder.instance
        holder.options = options
        // The Callable result is cast, so a resolver returning anything other than a String throws
        // ClassCastException here.
        holder.versionName = options.tagResolver.call() as String
    }

    override fun onCleared() {
        StringDecoder.decode(byteArrayOf(), 151)
        super.onCleared()
    }

    override fun createLoader() {
        // routerHolder is invoked anew here, separately from the call in initialize.
        loggingEnabled = routerHolder().strict
        val debugFlag = DebugFlag.instance
        val provider = Callable<Context> { appContext }
        DebugFlag.contextProvider = provider
        DebugFlag.forceEnabled = loggingEnabled

        val name = ByteUtil.processName()
        // Text after the ':' of a secondary process name, empty for the main process
        val suffix = name.indexOf(':').takeIf { it > 0 }?.let { name.substring(it + 1) }.orEmpty()
        val rawPrefix = ByteCipher.decode(byteArrayOf(), 253)
        // Example: for process name "pkg:remote" the suffix is "remote", so the writer prefix is
        // rawPrefix, a separator and "remote"; the main process keeps rawPrefix alone.
        val prefix = if (suffix.isEmpty()) rawPrefix else rawPrefix + StringDecoder.decode(byteArrayOf(), 88) + suffix

        val appLogger = LogWriter(appContext, prefix, debugFlag.isEnabled())
        // run is called before the writer becomes AppLog.writer and before the first AppLog.info
        // call below.
        appLogger.run()
        AppLog.writer = appLogger
        // AppLog keeps the prefix without the process suffix, while the writer was given the
        // suffixed one.
        AppLog.prefix = rawPrefix
        AppLog.info(StringDecoder.decode(byteArrayOf(), 127))
        // Errors reported through ErrorHooks from this point on are logged by ErrorLogger.
        ErrorHooks.handler = ErrorLogger()
    }

    override fun attachBaseContext(base: Context) {
        ByteCipher.decode(byteArrayOf(), 237)
        super.attachBaseContext(base)
    }

    abstract fun routerHolder(): RouteOptions

    private class ErrorLogger : ErrorHandler {
        /**
         * A null message is replaced by a fixed fallback text before the exception itself is
         * logged with its own label.
         */
        override fun onError(message: String?, error: Exception) {
            AppLog.error(
                message ?: StringDecoder.decode(byteArrayOf(), 35)
            )
            AppLog.exception(
                error,
                StringDecoder.decode(byteArrayOf(), 52)
            )
        }
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 22)
        }

        fun logStartup(app: BaseAppDelegate) {
            val proxy = AppProxy.instance
            // Logging happens only once the proxy has started; otherwise a clear is scheduled
            // instead.
            if (proxy.isStarted()) {
                val logger = AppLog.tag(StringDecoder.decode(byteArrayOf(), 156))
                val bytes = byteArrayOf()
                // Undo the chained XOR over the bytes, last to first
                var index = 26
                while (index >= 1) {
                    val previous = index - 1
                    bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
                    index = previous
                }
                bytes[0] = (58 xor bytes[0].toInt()).toByte()
                logger.log(String(bytes, Charsets.UTF_8))
            } else {
                proxy.scheduleClear()
            }
        }
    }
}
