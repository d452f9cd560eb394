// Stand-in for the ByteDance content SDK's news listener (com.bytedance.sdk.dp, not served): the callbacks the app overrides.
package com.bytedance.sdk.dp

abstract class IDPNewsListener {
    open fun onDPVideoPlay(map: Map<String, Any>?) {}
    open fun onDPNewsDetailEnter(map: Map<String, Any>?) {}
    open fun onDPNewsDetailExit(map: Map<String, Any>?) {}
    open fun onDPNewsItemClick(map: Map<String, Any>?) {}
    open fun onDPRefreshFinish() {}
}
