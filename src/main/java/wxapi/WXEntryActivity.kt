/*
 * Receives the intent the WeChat app sends back, passes it to the SDK's handler and closes at
 * once. Only an authorization response is acted on. Its error code becomes the social layer's
 * success or failure code, and its error text (or a not-signed-in message) becomes the result's
 * message. That same result is then handed to every manager in the registry through a login
 * listener.
 */
package wxapi

import android.app.Activity
import android.os.Bundle
import app.wechat.sdk.login.WXLoginListener
import app.wechat.sdk.login.registry.WXManagerRegistry
import com.social.callback.SocialResult
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.vimedia.social.SocialManager

/** Where the WeChat app answers: a login response goes to the live WXManagers' login flow. */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish() comes right after the handling, so the activity never stays on screen as a page
        // of its own.
        WXAPIFactory.createWXAPI(this, null, false).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        if (resp !is SendAuth.Resp) return
        val code = if (resp.errCode == BaseResp.ErrCode.ERR_OK) SocialManager.CODE_SUCCESS else SocialManager.CODE_FAILED
        val result = SocialResult(code, resp.errStr ?: SocialManager.MESSAGE_NOT_SIGNED_IN)
        val registry = WXManagerRegistry.instance
        // The managers are copied while the registry's lock is held, so the listeners run outside
        // the lock over a snapshot.
        val managers = synchronized(registry) { registry.managers.toList() }
        managers.forEach { WXLoginListener(it).onResult(result) }
    }
}
