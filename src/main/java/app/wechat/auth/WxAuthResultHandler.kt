/*
 * Handles a social login result. Code 1 starts a user-info fetch through SocialManager, handing a
 * new WxUserInfo to WxUserInfoHandler. Any other result, including null, is logged and reported as
 * -104 to the manager's result callback.
 */
package app.wechat.auth

import android.widget.Toast
import support.text.StringDecoder as ByteUtil
import app.wechat.auth.model.WxUserInfo
import com.mc.cpyr.wxsdk.WXManager
import com.social.callback.SocialCallback
import com.social.callback.SocialResult
import support.text.StringDecoder as ByteStringDecoder
import com.vimedia.social.SocialManager

class WxAuthResultHandler(val wxManager: WXManager) : SocialCallback {

    override fun onResult(result: SocialResult?) {
        WXManager.logger.info(ByteUtil.decode(byteArrayOf(), 254) + result + "]")
        // A null result skips the toast but still reaches the -104 report below.
        if (result != null && result.code == 1) {
            val values = WxUserInfo()
            SocialManager.getInstance().updateUserInfo(1, WxUserInfoHandler(wxManager, values))
        } else {
            WXManager.logger.info("${ByteStringDecoder.decode(byteArrayOf(), 97)}${result?.message}]")
            if (result != null) {
                // If the referenced context is no longer held, no toast is shown.
                wxManager.contextRef.get()?.let {
                    Toast.makeText(it, result.message, Toast.LENGTH_SHORT).show()
                }
            }
            wxManager.resultCallback?.onResult(-104, null)
        }
    }

}
