/*
 * The routing contract that DefaultNavigator delegates to. It covers version and tag queries,
 * listener registration, opening and launching intents, and pause, resume and release.
 */
package app.config.fetch

import android.content.Context
import android.content.Intent

interface Navigator {
    fun getVersion(): String
    fun getTag(): String
    fun register(listener: RouteObserver)
    fun open(context: Context, intent: Intent)
    fun release(context: Context)
    fun isReady(): Boolean
    fun pause()
    fun resume()
    fun getPolicy(): RoutePolicy
    fun launch(context: Context, intent: Intent)
    fun unregister(listener: RouteObserver)
}
