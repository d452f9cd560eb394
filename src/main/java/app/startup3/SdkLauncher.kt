/*
 * Starts the SDK once per process and reacts to its config results by loading ad or channel
 * configuration in the background. The shared instance is created lazily. initSdk registers a
 * ConfigCallback before calling BuildConfig.init, so the listener is in place when init starts.
 * Each callback logs the type and code. For CLIENT or CHANNEL results, it then starts a load task
 * on the IO dispatcher when the fetch succeeded or when no cached config exists yet.
 */
package app.startup3

import android.app.Application
import app.ads.core.manager.AdLogModule
import app.ads.core.manager.AdRegistry
import app.config.fetch2.AdConfigLoadTask
import app.config.fetch2.ConfigLoadTask
import app.logging2.Logger
import app.sdk.core.BuildConfig
import app.sdk.core.SdkConfig
import app.storage.files.PathConfig
import support.text.StringDecoder as StringCipher
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import support.text.StringDecoder

/**
 * SDK启动管理器
 * 负责SDK的初始化和配置回调
 */

class SdkLauncher {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls share one
         * SdkLauncher.
         */
        val instance by lazy { SdkLauncher() }

        init {
            StringCipher.decode(byteArrayOf(), 124)
        }
    }

    private val initialized = AtomicBoolean(false)

    /**
    * 初始化SDK，只执行一次.
    * @param application 应用实例
    */
    fun initSdk(application: Application) {
        // compareAndSet flips the flag atomically, so only the first caller registers the listener
        // and runs init. Later or concurrent calls do nothing, even when they pass another
        // Application.
        if (initialized.compareAndSet(false, true)) {
            SdkConfig.addConfigListener(ConfigCallback())
            BuildConfig.init(application)
        }
    }

    /**
     * 配置拉取回调
     */
    inner class ConfigCallback : SdkConfig.OnConfigListener {

        override fun onConfigResult(cfgtype: CFGTYPE?, cfgcode: CFGCODE?) {
            Logger.info(
                PathConfig.instance,
                StringDecoder.decode(byteArrayOf(), 206),
                StringDecoder.decode(byteArrayOf(), 129) + cfgtype + StringDecoder.decode(byteArrayOf(), 89) + cfgcode
            )
            // A null or any other cfgtype falls into the else branch, and only the log line is
            // written.
            when (cfgtype) {
                CFGTYPE.CLIENT -> {
                    val isSuccess = cfgcode == CFGCODE.SUCCESS
                    Logger.info(
                        AdLogModule.TAG,
                        StringCipher.decode(byteArrayOf(), 85),
                        StringDecoder.decode(byteArrayOf(), 13) + isSuccess
                    )
                    // For example, a failed code with a null ad cache still starts a load, so the
                    // store is not left empty. With a cache present, a failed fetch starts no
                    // load.
                    if (isSuccess || AdRegistry.getInstance().adConfigStore.getCache() == null) {
                        val task = AdConfigLoadTask()
                        // GlobalScope ties the load to no lifecycle, and Dispatchers.IO keeps it
                        // off the calling thread.
                        GlobalScope.launch(Dispatchers.IO) {
                            task.load()
                        }
                    }
                }
                CFGTYPE.CHANNEL -> {
                    val isSuccess = cfgcode == CFGCODE.SUCCESS
                    Logger.info(
                        AdLogModule.TAG,
                        StringCipher.decode(byteArrayOf(), 41),
                        StringDecoder.decode(byteArrayOf(), 237) + isSuccess
                    )
                    // Same rule as CLIENT, but it checks configStore's cache and loads through
                    // ConfigLoadTask.
                    if (isSuccess || AdRegistry.getInstance().configStore.getCache() == null) {
                        val task = ConfigLoadTask()
                        GlobalScope.launch(Dispatchers.IO) {
                            task.load()
                        }
                    }
                }
                else -> {

                }

            }
        }

    }
}
