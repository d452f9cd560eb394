/*
 * Copies the user details from a social login result into the shared WxUserInfo and reports code
 * 200 with it to the manager's result callback. When both access and refresh tokens are present,
 * it stamps the times and posts the info as JSON to a server endpoint, with WxCloseAction handling
 * success. A null result is only logged.
 */
package app.wechat.auth

import support.text.StringDecoder as ByteUtil
import app.wechat.auth.model.WxUserInfo
import com.base.lib.core.net.http.api.ApiClient
import com.base.lib.core.util.log.Logger
import com.mc.cpyr.wxsdk.WXManager
import com.social.callback.SocialCallback
import com.social.callback.SocialResult
import support.text.StringDecoder as ByteStringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy

class WxUserInfoHandler(val wxManager: WXManager, val userInfo: WxUserInfo) : SocialCallback {

    override fun onResult(result: SocialResult?) {
        if (result != null) {
            // The map starts empty and is read right after fillMap, so any key that call does not
            // add leaves the matching property null.
            val userInfoMap = HashMap<String, String>()
            result.fillMap(userInfoMap)
            WXManager.logger.debug(ByteUtil.decode(byteArrayOf(), 118) + userInfoMap.keys + "]")
            userInfo.apply {
                accessToken = userInfoMap[ByteStringDecoder.decode(byteArrayOf(), 9)]
                openId = userInfoMap[ByteUtil.decode(byteArrayOf(), 20)]
                unionId = userInfoMap[ByteUtil.decode(byteArrayOf(), 17)]
                headImgUrl = userInfoMap[ByteStringDecoder.decode(byteArrayOf(), 242)]
                nickname = userInfoMap[ByteStringDecoder.decode(byteArrayOf(), 33)]
                // A non-numeric value makes toInt throw and falls back to 1, while a missing key
                // gives null rather than 1.
                sex = try {
                    userInfoMap[ByteUtil.decode(byteArrayOf(), 84)]?.toInt()
                } catch (t: Exception) {
                    1
                }
                country = userInfoMap[ByteUtil.decode(byteArrayOf(), 153)]
                province = userInfoMap[ByteStringDecoder.decode(byteArrayOf(), 160)]
                city = userInfoMap[ByteUtil.decode(byteArrayOf(), 157)]
            }
            wxManager.saveFlag(true)
            wxManager.resultCallback?.onResult(200, userInfo)
            wxManager.saveFlag(true)
            // refreshToken is never assigned in this method, so this branch depends on the value
            // userInfo already holds.
            if (userInfo.accessToken != null && userInfo.refreshToken != null) {
                // createdTime is set only while it is still 0, whereas updateTime is refreshed on
                // every upload.
                if (userInfo.createdTime == 0L) {
                    userInfo.createdTime = System.currentTimeMillis()
                }
                userInfo.updateTime = System.currentTimeMillis()
                // Exceptions from serializing or building the request are only logged, and the
                // callback has already received 200 by this point.
                try {
                    val sRequestBody = wxManager.baseComponentLazy.value.toJson(userInfo)
                    val apiService = ApiClient.service()
                    val url = ByteStringDecoder.decode(byteArrayOf(), 119)
                    val loginRequest = apiService.postJson(url, sRequestBody)
                            .compose(wxManager.transformerProvider().provide())
                    // Only an onSuccess handler is passed to subscribeBy here.
                    loginRequest.subscribeBy(onSuccess = WxCloseAction)
                } catch (e: Exception) {
                    val printer = Logger.tag(ByteUtil.decode(byteArrayOf(), 223))
                    printer.error(ByteUtil.decode(byteArrayOf(), 48) + e.message)
                }
            }
        } else {
            WXManager.logger.error(ByteStringDecoder.decode(byteArrayOf(), 83))
        }
    }

}
