/*
 * Takes an image path emitted by an RxJava stream and shares it through SocialManager when social
 * agent 1 is supported. Otherwise it shows a toast and reports a failed share through
 * ShareResultNotifier.
 */
package app.share.wechat

import android.widget.Toast
import app.share.ShareResultNotifier
import base.di.AppComponentHolder
import com.mc.cpyr.wxsdk.WXManager
import com.vimedia.social.SocialManager
import io.reactivex.rxjava3.functions.Consumer
import support.text.StringDecoder.oOoOO0
import java.util.HashMap

internal class WxShareConsumer<T : Any>(val type: Int, val wxManager: WXManager) :
    Consumer<Any> {
    override fun accept(o: Any) {
        // The emitted value must be a String; any other type throws ClassCastException here.
        val str = o as String
        val hashMap = HashMap<String, String>()
        hashMap["imagePath"] = str
        hashMap["type"] = type.toString()
        hashMap["shareType"] = "0"
        var flag = true
        if (SocialManager.getInstance().isSupportSocialAgent(1)) {
            val hashMap2 = HashMap<String, Any>()
            hashMap2[oOoOO0(byteArrayOf(), 239)] = oOoOO0(byteArrayOf(), 218)
            hashMap2[oOoOO0(byteArrayOf(), 137)] = type.toString()
            // Copying the base entries after the two fixed ones means imagePath, type and
            // shareType overwrite any matching key.
            for (key in hashMap.keys) {
                hashMap2[key] = hashMap.getValue(key)
            }
            SocialManager.getInstance().share(hashMap2)
        } else {
            AppComponentHolder.baseAppComponent.context()
                .let { Toast.makeText(it, oOoOO0(byteArrayOf(), 196), 0) }
                .show()
            flag = false
        }
        if (!flag) {
            ShareResultNotifier.onShareFailed("")
        }
    }

}
