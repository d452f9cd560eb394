/*
 * Registers the app with the WeChat open SDK whenever this receiver gets a broadcast. The app id
 * is read from metadata and passed to both createWXAPI and registerApp.
 */
package wxapi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.anim.filter.LoggerFactory
import app.framework.core.platform.support.meta.MetaDataReader
import support.text.StringDecoder as ByteDecoder
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WechatRegisterReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val logger = LoggerFactory.getLogger(WechatRegisterReceiver::class.java.simpleName)
        logger.info(ByteDecoder.decode(byteArrayOf(),0xBA))
        // A null context skips registration, leaving only the log entry.
        if (context != null) {
            val appId = MetaDataReader.readMetaData(context.applicationContext, ByteDecoder.decode(byteArrayOf(),0x4A), "")
            val api = WXAPIFactory.createWXAPI(context, appId)
            api.registerApp(appId)
        }
    }
}
