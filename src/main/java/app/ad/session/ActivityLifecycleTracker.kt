/*
 * Starts the config preload on the first resume of an activity that is a Tag, and ignores every
 * later resume. A lazily built single instance receives lifecycle callbacks once registered with
 * the Application; only the resume callback does any work.
 */
package app.ad.session

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.media.model.Tag
import app.config.fetch2.ConfigHelper
import java.util.concurrent.atomic.AtomicBoolean
import support.text.StringDecoder

class ActivityLifecycleTracker private constructor() : Application.ActivityLifecycleCallbacks {

    // App退到后台再回到前台时，onActivityResumed 会再次触发 防重
    private val started = AtomicBoolean(false)

    /**
     * The flag is set only for Tag activities, so resumes of other activities leave it clear; once
     * set, nothing resets it, so returning from the background skips the preload.
     */
    override fun onActivityResumed(activity: Activity) {
        if (!started.get() && activity is Tag) {
            started.set(true)
            ConfigHelper.startPreload()
        }
    }

    // Other override methods (no operation)
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        // Lazy initialization of the single instance
        val instanceProvider: Lazy<ActivityLifecycleTracker> = lazy { ActivityLifecycleTracker() }

        init {
            StringDecoder.decode(byteArrayOf(), 56)
        }
    }
}
