/*
 * Forwards every Navigator call to whatever object ServiceRegistry returns for a decoded key, and
 * looks it up again on each call. When nothing is registered, queries return neutral values: an
 * empty string, false, or RoutePolicy.DEFAULT. Listener and lifecycle calls then do nothing, while
 * open and launch still start the intent directly.
 */
package app.config.fetch

import android.app.Activity
import android.content.Context
import android.content.Intent
import support.text.StringDecoder as ByteDecoder

internal object DefaultNavigator : Navigator {

    override fun getVersion(): String {
        return navigator()?.getVersion().orEmpty()
    }

    override fun getTag(): String {
        return navigator()?.getTag().orEmpty()
    }

    override fun register(listener: RouteObserver) {
        navigator()?.register(listener);
    }

    /**
     * If the lookup returns null between register and open, the intent still opens, but through
     * startActivity rather than a navigator.
     */
    override fun open(context: Context, intent: Intent) {
        val navigator = navigator()
        if (navigator != null) {
            navigator.open(context, intent)
        } else {
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context. Assigning the flag replaces any flags already on the intent.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun release(context: Context) {
        navigator()?.release(context)
    }

    override fun isReady(): Boolean {
        return navigator()?.isReady() ?: false
    }

    override fun pause() {
        navigator()?.pause()
    }

    override fun resume() {
        navigator()?.resume()
    }

    override fun getPolicy(): RoutePolicy {
        return navigator()?.getPolicy() ?: RoutePolicy.DEFAULT
    }

    /**
     * The fallback is the same as in open, so with no navigator registered, launch and open behave
     * identically.
     */
    override fun launch(context: Context, intent: Intent) {
        val navigator = navigator()
        if (navigator != null) {
            navigator.launch(context, intent)
        } else {
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun unregister(listener: RouteObserver) {
        navigator()?.unregister(listener)
    }

    /**
     * The `as Navigator?` cast lets null through but throws ClassCastException if the registry
     * holds some other type under this key.
     */
    fun navigator(): Navigator? {
        return app.config.ServiceRegistry.navigate(
            ByteDecoder.decode(
                byteArrayOf(),
                24
            )
        ) as Navigator?
    }
}
