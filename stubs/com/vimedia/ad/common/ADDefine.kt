// Stand-in for the Vimedia ad SDK's ADDefine (com.vimedia.ad.common), which is not served here. Not the
// vendor's code: only the result of an ad request that the app's listeners compare with.
package com.vimedia.ad.common

class ADDefine {
    /** How an ad request ended. */
    enum class ADResult {
        SUCCESS,
        FAIL,
    }
}
