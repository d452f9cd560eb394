/*
 * Initializes DPSdk, first trying to register a plugin built from a block id through a reflective
 * static call, then choosing the init argument by whether that registration succeeded. initSdk
 * only reads initAttempts and refuses to run once it holds three or more. The plugin step must
 * finish before DPSdk.init, since its outcome selects the init path. resolveUrl joins the current
 * registry entry's version with a url.
 */
package app.ad.cpu

import android.content.Context
import app.component.sdk.plugin.host.defaults.ComponentDefaults
import app.component.sdk.plugin.host.factory.CallbackHelper
import app.component.sdk.plugin.host.holder.AppComponentHolder
import app.config.parse.alias.AliasName
import app.logging2.Logger
import app.ui.tabs.FragmentRegistry
import app.ui.tabs.FragmentTagHolder
import app.util.format.message.LogFormatter as Formatter2
import support.text.StringDecoder as ByteDecoder
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import common.state.ObservableState
import support.text.StringDecoder
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.atomic.AtomicInteger

object SdkInitializer {

    @JvmField
    val initState: ObservableState<Boolean?> = ObservableState()

    @JvmField
    val initAttempts = AtomicInteger(0)

    /** This object under the name its Java callers read. */
    @JvmField
    val instance: SdkInitializer = this

    init {
        StringDecoder.decode(byteArrayOf(), 156)
    }

    /**
     * Reflectively invokes the plugin's non-public static entry point with the given holder.
     */
    @JvmStatic
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun registerPlugin(holder: AppComponentHolder) {
        val c = Class.forName(StringDecoder.decode(byteArrayOf(), 172))
        val declaredMethod = c.getDeclaredMethod(
            StringDecoder.decode(byteArrayOf(), 117), AppComponentHolder::class.java
        )
        // The target method is not public, so without this invoke throws IllegalAccessException.
        declaredMethod.isAccessible = true
        // The receiver argument is ignored for a static method; an exception thrown by the target
        // arrives wrapped in InvocationTargetException.
        declaredMethod.invoke(c, holder)
    }


    /**
     * Initializes DPSdk. When [sdkBlkId] is present, the plugin built from it is registered first
     * and the SDK is initialized accordingly. Gives up once [initAttempts] has reached three.
     */
    @JvmStatic
    fun initSdk(context: Context, sdkBlkId: String?) {
        // The check reads the counter without changing it: a count of 2 proceeds, while 3 logs the
        // count and returns.
        val currentAttempts = initAttempts.get()
        if (currentAttempts >= 3) {
            Logger.error(
                FragmentTagHolder.DEFAULT,
                StringDecoder.decode(byteArrayOf(), 5),
                Formatter2.appendDecoded(
                    byteArrayOf(),
                    21,
                    StringBuilder().append(ByteDecoder.decode(byteArrayOf(), 107))
                        .append(initAttempts.get())
                )
            )
            return
        }

        val dpConfig = DPSdkConfig.Builder()
            .debug(true)
            .needInitAppLog(false)
            .initListener(SdkInitListener)
            .build()

        // Stays false unless registerPlugin returns normally; a null holder or any thrown error
        // leaves it false.
        var successPlugin = false
        // Catching Throwable means a failed lookup or reflective call only prints a stack trace
        // and falls through to the other init path.
        try {
            // Null and empty ids both take the logging branch and yield no holder.
            val holder = if (sdkBlkId != null && sdkBlkId.isNotEmpty()){
                CallbackHelper.create(AliasName.parse(sdkBlkId))
            }else {
                Logger.info(FragmentTagHolder.DEFAULT, ByteDecoder.decode(byteArrayOf(), 4), ByteDecoder.decode(byteArrayOf(), 121))
                null
            }
            if (holder != null) {
                registerPlugin(holder)
                successPlugin = true
            } else {
                Logger.info(FragmentTagHolder.DEFAULT, ByteDecoder.decode(byteArrayOf(), 86), StringDecoder.decode(byteArrayOf(), 180))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // The two calls differ only in the second argument, chosen by whether registration
        // succeeded.
        if (successPlugin) {
            DPSdk.init(context, StringDecoder.decode(byteArrayOf(), 60), dpConfig)
        } else {
            DPSdk.init(context, ByteDecoder.decode(byteArrayOf(), 225), dpConfig)
        }
        val listener = ComponentDefaults.current
        // Logs the registration outcome alongside the config of the current component defaults.
        Logger.info(FragmentTagHolder.DEFAULT, ByteDecoder.decode(byteArrayOf(), 156), ByteDecoder.decode(byteArrayOf(), 75) + successPlugin + ByteDecoder.decode(byteArrayOf(), 114) + listener.config)
    }

    @JvmStatic
    fun resolveUrl(url: String?): String? {
        // Null when the registry has no current entry.
        val baseUrl = FragmentRegistry.getInstance().current()?.version
        // Either side being null or empty returns the base as is, so a null url yields the base
        // and a null base yields null; otherwise the base, a separator and the url are
        // concatenated.
        return if (baseUrl.isNullOrEmpty() || url.isNullOrEmpty()) baseUrl else "${baseUrl}${StringDecoder.decode(byteArrayOf(), 162)}${url}"
    }


}
