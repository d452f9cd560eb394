// Stand-in for the ByteDance content SDK's start settings (com.bytedance.sdk.dp, not served): called members only.
package com.bytedance.sdk.dp

class DPSdkConfig private constructor(
    val isDebug: Boolean,
    val isNeedInitAppLog: Boolean,
    val initListener: InitListener?,
) {
    fun interface InitListener {
        fun onInitComplete(success: Boolean)
    }

    class Builder {
        private var debug = false
        private var needInitAppLog = true
        private var listener: InitListener? = null

        fun debug(value: Boolean) = apply { debug = value }
        fun needInitAppLog(value: Boolean) = apply { needInitAppLog = value }
        fun initListener(value: InitListener?) = apply { listener = value }
        fun build() = DPSdkConfig(debug, needInitAppLog, listener)
    }
}
