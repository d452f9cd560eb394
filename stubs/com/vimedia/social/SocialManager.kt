// Stand-in for the vimedia social SDK's SocialManager (com.vimedia.social, not served). The real SDK hands a
// login over to the WeChat app (which answers through WXEntryActivity); here no WeChat app is reachable, so
// a login reports failure ("not signed in") and there is no signed-in user whose info could be read.
package com.vimedia.social

import com.social.callback.SocialCallback
import com.social.callback.SocialResult

class SocialManager private constructor() {

    /** Starts a login on the platform [type] (1 = WeChat); the callback gets the result. */
    fun login(type: Int, callback: SocialCallback) {
        callback.onResult(SocialResult(CODE_FAILED, MESSAGE_NOT_SIGNED_IN))
    }

    /** Reads the signed-in user's info on [type]: there is none without a login. */
    fun updateUserInfo(type: Int, callback: SocialCallback) {
        callback.onResult(null)
    }

    /** Whether the social agent of [type] (1 = WeChat) is there to share through: no WeChat app is reachable. */
    fun isSupportSocialAgent(type: Int): Boolean = false

    /** Hands a share over to the social agent; without one there is nobody to hand it to. */
    fun share(params: Map<String, Any>) {
    }

    companion object {
        const val CODE_SUCCESS = 1
        const val CODE_FAILED = 0
        const val MESSAGE_NOT_SIGNED_IN = "not signed in"

        private val holder by lazy { SocialManager() }

        @JvmStatic
        fun getInstance(): SocialManager = holder
    }
}
