// Stand-in for the ByteDance content SDK's browser page (com.bytedance.sdk.dp, not served): only the member the app calls.
// No content service starts here (see DPSdk), so a link is kept as the last one asked for and no page opens.
package com.bytedance.sdk.dp.act

object DPBrowserActivity {
    @JvmStatic
    var lastUrl: String? = null
        private set

    /** Asks the content service to open [url] in its browser page. */
    @JvmStatic
    fun OOoOO0(url: String?) {
        lastUrl = url
    }
}
