/*
 * Keeps a running record of which activities exist and which are resumed. The inner
 * ActivityLifecycleTracker feeds the record and receives events only once it is registered with
 * the Application as lifecycle callbacks. Each event is logged first and then updates the lists.
 * After that it is forwarded to every listener in lifecycleCallbacks, in the order they were
 * added. resumedState publishes whether any activity is currently resumed. One shared instance is
 * built lazily through getInstance.
 */
package app.core.state

import android.app.Activity
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import app.logging2.Logger
import support.livedata.ObservableState

class ActivityTracker {

    /**
     * Listeners are called after the tracker's own lists change, so they already see the updated
     * state.
     */
    val lifecycleCallbacks: MutableList<ActivityLifecycleCallbacks> = mutableListOf()
    /**
     * An activity is added on create and removed on destroy, so this holds every activity that is
     * alive.
     */
    val createdActivities = arrayListOf<Activity>()
    /**
     * Resume adds and pause removes one entry. For example, if A resumes, then B resumes, then A
     * pauses, the size is 1 and resumedState stays true.
     */
    val resumedActivities = arrayListOf<Activity>()
    val resumedState = ObservableState(false)
    var enabled = true

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still share one
         * instance.
         */
        val instanceProvider: Lazy<ActivityTracker> = lazy { ActivityTracker() }
        fun getInstance(): ActivityTracker = instanceProvider.value

        init {
            // Decodes an encoded string when the class loads; the result is not kept.
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 19)
        }
    }

    /**
     * It is an inner class so it can write the outer instance's lists, and it is built as
     * getInstance().ActivityLifecycleTracker().
     */
    inner class ActivityLifecycleTracker : ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            Logger.info(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 13), oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 143) + activity)
            createdActivities.add(activity)
            lifecycleCallbacks.forEach { it.onActivityCreated(activity, savedInstanceState) }
        }

        override fun onActivityStarted(activity: Activity) {
            Logger.info(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 101), oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 105) + activity)
            lifecycleCallbacks.forEach { it.onActivityStarted(activity) }
        }

        override fun onActivityResumed(activity: Activity) {
            Logger.info(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 254), o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 13) + activity)
            resumedActivities.add(activity)
            // This is always true here, because an entry was just added.
            resumedState.update(resumedActivities.size > 0)
            lifecycleCallbacks.forEach { it.onActivityResumed(activity) }
        }

        override fun onActivityPaused(activity: Activity) {
            Logger.info(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 249), oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 247) + activity)
            resumedActivities.remove(activity)
            // This becomes false only when the last resumed activity pauses.
            resumedState.update(resumedActivities.size > 0)
            lifecycleCallbacks.forEach { it.onActivityPaused(activity) }
        }

        override fun onActivityStopped(activity: Activity) {
            Logger.info(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 248), oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 92) + activity)
            lifecycleCallbacks.forEach { it.onActivityStopped(activity) }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            Logger.info(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 51), o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 162) + activity)
            lifecycleCallbacks.forEach { it.onActivitySaveInstanceState(activity, outState) }
        }

        override fun onActivityDestroyed(activity: Activity) {
            Logger.info(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 112), o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 255) + activity)
            // Removing an activity that is not in the list leaves the list unchanged.
            createdActivities.remove(activity)
            lifecycleCallbacks.forEach { callback ->
                callback.onActivityDestroyed(activity)
            }
        }
    }
}
