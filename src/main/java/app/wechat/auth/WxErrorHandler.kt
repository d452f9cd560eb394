/*
 * Error consumer for the login flow: it logs the throwable's message, then restarts login through
 * loginWithSocial when retry is set, or reports -105 to the callback otherwise.
 */
package app.wechat.auth

import com.mc.cpyr.wxsdk.WXManager
import support.text.StringDecoder as ByteStringDecoder
import io.reactivex.rxjava3.functions.Consumer

class WxErrorHandler(val wxManager: WXManager, val retry: Boolean, val callback: WXManager.ResultCallback?) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        WXManager.logger.error(ByteStringDecoder.decode(byteArrayOf(), 237) + t.message)
        if (retry) {
            wxManager.loginWithSocial()
        } else {
            this.callback?.onResult(-105, null)
        }
    }
}
