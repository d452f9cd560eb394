// Stand-in for Baidu's content union SDK (com.baidu.mobads.sdk.api.NativeCPUManager), which is not served.
// Replaces the SDK's content loader: it has no content to give, so every load reports an error to the listener.
package com.baidu.mobads.sdk.api

import android.content.Context

class NativeCPUManager(context: Context, private val appId: String, private val listener: CPUAdListener) {

    interface CPUAdListener {
        fun onAdLoaded(list: List<IBasicCPUData>)
        fun onAdError(msg: String, code: Int)
    }

    private var request: CPUAdRequest? = null
    private var timeoutMillis: Int = 0

    fun setRequestParameter(request: CPUAdRequest) {
        this.request = request
    }

    fun setRequestTimeoutMillis(millis: Int) {
        timeoutMillis = millis
    }

    /** Loads [count] items of channel [channel]: the stand-in has none and reports "no content". */
    fun loadAd(count: Int, channel: Int, newRequest: Boolean) {
        listener.onAdError("no content", NO_CONTENT)
    }

    companion object {
        const val NO_CONTENT = 204
    }
}
