package app.sdk.ad.core.api.browser

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import app.di.AppComponentHolder

/** Finds the app on the device that opens web links. */
class BrowserHelper private constructor() {

    /** The activity that opens an http link, or null when the device has none. */
    fun findBrowser(): ResolveInfo? {
        val context = AppComponentHolder.baseAppComponent.application()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
        return context.packageManager.resolveActivity(intent, 0)
    }

    companion object {
        private val INSTANCE by lazy { BrowserHelper() }

        @JvmStatic
        fun getInstance(): BrowserHelper = INSTANCE
    }
}
