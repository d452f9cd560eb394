// Stand-in for the Vimedia ad SDK's start (here under the name app.sdk.core.BuildConfig), which is
// not served. Not the vendor's code: init keeps the application and loads the SDK's configs at
// once (see SdkConfig).
package app.sdk.core

import android.app.Application
import java.util.concurrent.atomic.AtomicBoolean

object BuildConfig {
    private val started = AtomicBoolean(false)

    @Volatile
    var application: Application? = null
        private set

    /** Starts the SDK once: keeps [application] and loads the configs. */
    @JvmStatic
    fun init(application: Application) {
        if (started.compareAndSet(false, true)) {
            this.application = application
            SdkConfig.load()
        }
    }
}
