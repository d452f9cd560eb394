package app.ad.cpu

import com.bytedance.sdk.dp.DPSdkConfig

/** Publishes the content SDK's start result as [SdkInitializer.initState], counting each attempt. */
object SdkInitListener : DPSdkConfig.InitListener {
    override fun onInitComplete(success: Boolean) {
        SdkInitializer.initAttempts.incrementAndGet()
        SdkInitializer.initState.update(success)
    }
}
