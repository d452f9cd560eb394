/*
 * Tries to open a URL string in an external activity by parsing it into a Uri and starting an
 * Intent that carries it. If the Uri's scheme matches either of two decoded strings (ignoring
 * case), no activity is started. Any result other than a started activity passes the Uri to the
 * fallback consumer. An empty or unparsable string returns 1 without reaching the fallback. The
 * context and the logger are fetched again on every use, and hasMatchingScheme separately tests a
 * nullable Uri against its own two decoded scheme strings.
 */
package app.deeplink2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.base.application.BaseApplication
import app.anim.filter.LoggerFactory
import io.reactivex.rxjava3.functions.Consumer

/**
 * Opens URLs in an external activity.
 *
 * @param fallback receives the [Uri] whenever it could not be opened.
 */
class DeepLinkHandler(@JvmField val fallback: Consumer<in Uri>) {

    /**
     * Read from the application component on each access, so it need not be an Activity.
     */
    val context: Context
        get() = BaseApplication.baseAppComponent.context()

    fun getLogger(): LoggerFactory.AdLogger {
        val value = LoggerFactory.getLogger(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 203))
        return value
    }

    /**
     * Returns 0 when the activity was started, 1 when the url was not opened
     * and 2 when starting the activity failed.
     * */
    fun openUrl(url: String): Int {
        // Empty input counts as not opened and never reaches the fallback.
        if (url.isEmpty()) {
            return 1
        }

        val uri = try {
            Uri.parse(url)
        } catch (e: Exception) {
            // A parse failure is logged and returns 1 before any fallback call.
            getLogger().error(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 2) + url)
            return 1
        }

        getLogger().info(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 134) + url)

        // Starts at 1, so a skipped scheme reaches the fallback with that code.
        var code = 1
        // Uris with either of these schemes are left to the fallback
        if (!uri.scheme.equals(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 13), true) &&
            !uri.scheme.equals(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 180), true)
        ) {
            val context = context
            val intent = Intent(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 223))
            // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a
            // non-Activity context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addCategory(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 88))
            intent.addCategory(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 10))
            intent.data = uri
            // If no activity handles the intent, the thrown exception is caught and the code
            // becomes 2.
            code = try {
                context.startActivity(intent)
                0
            } catch (e: Exception) {
                getLogger().warn(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 39) + url)
                2
            }
        }

        // Both 1 and 2 go to the fallback; only 0 skips it.
        if (code != 0) fallback.accept(uri)
        return code
    }

    /**
     * A null Uri or a null scheme gives false, because the comparison needs a non-null scheme.
     */
    fun hasMatchingScheme(uri: Uri?): Boolean {
        return uri != null && (uri.scheme.equals(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 10), true) ||
                uri.scheme.equals(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 185), true))
    }
}
