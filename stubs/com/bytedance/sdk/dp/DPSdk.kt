// Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp, not served): only the members the app calls.
// It answers as a content service with nothing to give: init reports that no content service started.
package com.bytedance.sdk.dp

import android.content.Context

object DPSdk {
    private val widgetFactory = IDPWidgetFactory()

    /** Starts the content service under [configName]; there is none here, so [config]'s listener hears a failed start. */
    @JvmStatic
    fun init(context: Context, configName: String, config: DPSdkConfig) {
        config.initListener?.onInitComplete(false)
    }

    @JvmStatic
    fun factory(): IDPWidgetFactory = widgetFactory
}
