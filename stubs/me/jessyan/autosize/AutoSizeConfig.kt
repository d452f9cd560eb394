// A small replacement for AndroidAutoSize's AutoSizeConfig (me.jessyan:autosize, not served here):
// scales each activity's density so that the screen width spans the design width in dp.
package me.jessyan.autosize

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Once init registers it, each created activity's display metrics are rescaled so that the screen
 * width spans the design width in dp, between the listener's before and after calls.
 */
class AutoSizeConfig private constructor() {
    private var screenWidth = 0
    private var screenHeight = 0
    private var designWidthInDp = 0
    private var designHeightInDp = 0
    private var onAdaptListener: onAdaptListener? = null

    fun setScreenWidth(screenWidth: Int) {
        this.screenWidth = screenWidth
    }

    fun setScreenHeight(screenHeight: Int) {
        this.screenHeight = screenHeight
    }

    fun setDesignWidthInDp(designWidthInDp: Int): AutoSizeConfig {
        this.designWidthInDp = designWidthInDp
        return this
    }

    fun setDesignHeightInDp(designHeightInDp: Int): AutoSizeConfig {
        this.designHeightInDp = designHeightInDp
        return this
    }

    fun setOnAdaptListener(listener: onAdaptListener): AutoSizeConfig {
        onAdaptListener = listener
        return this
    }

    /** Adapts every activity of [application] when it is created. */
    fun init(application: Application): AutoSizeConfig {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = adapt(activity)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        return this
    }

    private fun adapt(activity: Activity) {
        onAdaptListener?.onAdaptBefore(activity, activity)
        if (screenWidth > 0 && designWidthInDp > 0) {
            val metrics = activity.resources.displayMetrics
            // For example, 1080 px over 360 dp gives density 3.0 and densityDpi 480.
            val density = screenWidth.toFloat() / designWidthInDp
            metrics.scaledDensity = metrics.scaledDensity * density / metrics.density
            metrics.density = density
            metrics.densityDpi = (density * 160).toInt()
        }
        onAdaptListener?.onAdaptAfter(activity, activity)
    }

    companion object {
        private val sInstance by lazy { AutoSizeConfig() }

        @JvmStatic
        fun getInstance(): AutoSizeConfig = sInstance
    }
}
