/*
 * Fans each activity lifecycle event out to every registered callback, in the order they were
 * added, through one shared lazily created instance. That instance must itself be registered with
 * the Application for any events to arrive. Callbacks added later only see events raised after
 * they were added.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import support.text.StringDecoder as ByteStringDecoder

class ActivityLifecycleDispatcher : Application.ActivityLifecycleCallbacks {

    /**
     * A plain list with no removal and no duplicate check, so adding a callback twice delivers
     * each event to it twice.
     */
    private val callbacks : MutableList<Application.ActivityLifecycleCallbacks> = mutableListOf()

    companion object {
        val instance: ActivityLifecycleDispatcher by lazy {
            ActivityLifecycleDispatcher()
        }

        init {
            ByteStringDecoder.decode(byteArrayOf(), 160)
        }
    }

    fun registerCallbacks(callback : Application.ActivityLifecycleCallbacks) {
        callbacks.add(callback)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Each event method just iterates the list, so a callback that throws stops delivery to
        // the callbacks after it.
        callbacks.forEach { it.onActivityCreated(activity, savedInstanceState) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        callbacks.forEach { it.onActivityDestroyed(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        callbacks.forEach { it.onActivityPaused(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        callbacks.forEach { it.onActivityResumed(activity) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        callbacks.forEach { it.onActivitySaveInstanceState(activity, outState) }
    }

    override fun onActivityStarted(activity: Activity) {
        callbacks.forEach { it.onActivityStarted(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        callbacks.forEach { it.onActivityStopped(activity) }
    }
}
