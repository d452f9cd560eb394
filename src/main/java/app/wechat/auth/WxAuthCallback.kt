/*
 * Turns a WeChat authorization response string into a WxUserInfo, parsing JSON with the manager's
 * lazily built base component. On success the listener gets code 200. On empty text or a parse
 * exception it calls loginWithSocial again when retryOnFailure is set, or otherwise reports -105
 * with no user.
 */
package app.wechat.auth

import support.text.StringDecoder as ByteDecoder
import app.wechat.auth.model.WxUserInfo
import com.mc.cpyr.wxsdk.WXManager
import common.core.function.callback.ValueConsumer
import support.text.StringDecoder

/**
 * 微信授权回调
 */
class WxAuthCallback(
    @JvmField val manager: WXManager,
    @JvmField val retryOnFailure: Boolean,
    @JvmField val listener: WXManager.ResultCallback?
) : ValueConsumer {

 override fun accept(t:Any) {
        val response = t as String
        if (response.isNotEmpty()) {
            try {
                val userInfo = manager.baseComponentLazy.value.fromJson(
                    response,
                    WxUserInfo::class.java
                )
                // A null parse result retries only when retryOnFailure is set; otherwise the
                // listener still receives 200, with a null user.
                if (userInfo == null && retryOnFailure) {
                    manager.loginWithSocial()
                } else {
                    listener?.onResult(200, userInfo)
                }
            } catch (e: Exception) {
                // Exceptions thrown by the listener call or by loginWithSocial inside the try also
                // land here and take this branch.
                WXManager.getComponent()
                    .logError(ByteDecoder.decode(byteArrayOf(), 153) + e.message)
                if (retryOnFailure) {
                    manager.loginWithSocial()
                } else {
                    listener?.onResult(-105, null)
                }
            }
        } else {
            WXManager.getComponent()
                .logWarning(StringDecoder.decode(byteArrayOf(), 76))
            if (retryOnFailure) {
                manager.loginWithSocial()
            } else {
                listener?.onResult(-105, null)
            }
        }
    }
}
