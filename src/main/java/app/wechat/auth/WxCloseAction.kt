/*
 * Success handler for the user-info upload request; it only logs a fixed message and ignores the
 * response.
 */
package app.wechat.auth

import support.text.StringDecoder as ByteUtil
import com.base.lib.core.net.http.HttpResponse
import com.mc.cpyr.wxsdk.WXManager

object WxCloseAction : (HttpResponse) -> Unit {
    override fun invoke(response: HttpResponse) {
        WXManager.logger.info(ByteUtil.decode(byteArrayOf(), 176))
    }
}
