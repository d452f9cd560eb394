// Stand-in for the H5 draw SDK's WbTallaRa (com.libVigame.draw), which is not served here. Not the vendor's
// code: opening the draw page puts a container (id webViewContainer) holding an empty WebView on the activity
// (no draw server here); the page's requests come to the app through [o0OOOoo], and ad results are kept.
package com.libVigame.draw

import android.app.Activity
import android.webkit.WebView
import android.widget.FrameLayout

class WbTallaRa(private val activity: Activity) {

    /** The callback the page was opened with. */
    var callback: o0OOOoo? = null
        private set

    /** The ad results handed back to the page: (ad name, result, ad type). */
    val adResults = mutableListOf<Triple<String, Int, String>>()

    fun openTallaRa(activity: Activity, landscape: Boolean, callback: o0OOOoo) {
        this.callback = callback
        val container = FrameLayout(activity)
        container.id = activity.resources.getIdentifier("webViewContainer", "id", activity.packageName)
        container.addView(WebView(activity))
        activity.setContentView(container)
    }

    fun returnAdResult(adName: String, result: Int, adType: String) {
        adResults.add(Triple(adName, result, adType))
    }

    /** What the draw page asks of the app. */
    interface o0OOOoo {
        /** An event to report. */
        fun o0OOOoo(name: String?, params: Map<String, String>?)

        /** Whether the ad position is known. */
        fun o0oO0O00(s: String?): Boolean

        /** Hide the banner. */
        fun o0oo0O(s: String?)

        /** Show a banner between the given edges of the page. */
        fun oO00OOo0(adPosition: String?, position_top: Int, position_bottom: Int, position_left: Int, position_right: Int)

        /** Close the page. */
        fun ooOoooO0()

        /** Show an ad of the type. */
        fun ooOooo(ad_type: String?)
    }
}
