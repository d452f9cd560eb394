/*
 * Runs a WeChat sign-in through a single shared instance. login builds a WXManager, installs a
 * result callback on it, and then subscribes to an ApiClient request, with WxAuthCallback and
 * WxErrorHandler receiving its outcome on the main thread. A 200 result with user info publishes
 * that info through callbacks and dispatches a navigation event; any other code dispatches a
 * different one.
 */
package app.wifi.wechat.auth

import androidx.fragment.app.FragmentActivity
import app.console.report.EventDispatcher
import app.log2.Logger
import app.net.api.ApiClient
import app.wechat.auth.WxAuthCallback
import app.wechat.auth.WxErrorHandler
import app.wechat.auth.model.WxUserInfo
import com.mc.cpyr.wxsdk.WXManager
import kotlin.LazyThreadSafetyMode
import o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.o0ooOOOO
import support.text.StringDecoder.o0OOOoo as ByteDecoder
import support.text.StringDecoder.oOoOO0
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class WeChatLoginManager {

    companion object {
        /**
         * Created on first access under a lock, so every getInstance call shares one manager and
         * its LiveData.
         */
        @get:JvmName("instanceLazy") private val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WeChatLoginManager()
        }

        fun getInstance(): WeChatLoginManager {
            return instance
        }
    }

    /**
     * setValue is used on this, so onResult must run on the main thread.
     */
    val callbacks = MutableLiveData<WxUserInfo>()

    fun login(activity: FragmentActivity, retry: Boolean) {
        val wxManager = WXManager(activity, activity)
        val resultCallback = object : WXManager.ResultCallback {
            override fun onResult(resultCode: Int, userInfo: WxUserInfo?) {
                Logger.log(ByteDecoder(byteArrayOf(), 127), oOoOO0(byteArrayOf(), 115) + resultCode)
                // A 200 with null user info neither publishes nor navigates.
                if (resultCode == 200) {
                    userInfo?.also {
                        // A missing token or id becomes an empty string so logging can still
                        // proceed.
                        val accessToken = it.accessToken ?: ""
                        val openId = it.openId ?: ""
                        val tag = oOoOO0(byteArrayOf(), 36)
                        val builder = StringBuilder()
                        // 日志中不输出令牌原文
                        o0ooOOOO(byteArrayOf(), 68, builder, if (accessToken.isEmpty()) "" else "***")
                        Logger.log(tag, builder.append(ByteDecoder(byteArrayOf(), 133)).append(openId).toString())
                        callbacks.setValue(it)
                        EventDispatcher.onNavigate(oOoOO0(byteArrayOf(), 239))
                    }
                } else {
                    EventDispatcher.onNavigate(oOoOO0(byteArrayOf(), 147))
                }
            }
        }
        // Installed before subscribing, so the manager already holds the callback when a response
        // arrives.
        wxManager.resultCallback = resultCallback
        ApiClient.getInstance()
            .request(ByteDecoder(byteArrayOf(), 136))
            .compose(wxManager.lifecycleBinder().o0OOOoo())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                WxAuthCallback(wxManager, retry, resultCallback),
                WxErrorHandler(wxManager, retry, resultCallback)
            )
    }
}
