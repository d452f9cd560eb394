package app.wechat.sdk.login.registry

import com.mc.cpyr.wxsdk.WXManager

/** The live WXManagers; a manager leaves when its owner is destroyed. */
class WXManagerRegistry private constructor() {
    val managers: MutableList<WXManager> = ArrayList()

    companion object {
        @JvmStatic
        val instance: WXManagerRegistry by lazy { WXManagerRegistry() }
    }
}
