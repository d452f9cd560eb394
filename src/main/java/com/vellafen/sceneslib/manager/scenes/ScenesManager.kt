package com.vellafen.sceneslib.manager.scenes

import android.content.Context
import app.console.report.AppProxy
import app.scenes.landing.ScenePage
import com.vellafen.sceneslib.entity.ScenesLandingStyle

/**
 * The registry of the app's scenes: each [ScenePage] is kept under its type (the type of its scene
 * info, or the key it was registered under); a scene is opened by its type, which lets the page
 * ask for what it needs and then starts the scene host.
 *
 * The scene switches (sizes shown or not, recommendations, alternate landings) follow the app's
 * review mode ([AppProxy.isStarted]): in review mode the pages show plain texts instead of scan
 * sizes and recommend no further scenes.
 */
class ScenesManager {

    private val scenePageMap = LinkedHashMap<Int, ScenePage>()

    /** The landing style the scenes' pages exclude their related scenes by. */
    var landingStyle: ScenesLandingStyle = ScenesLandingStyle.NORMAL

    /** The registered scenes by type, in the order they were registered. */
    fun getScenePageMap(): Map<Int, ScenePage> = scenePageMap

    /** Registers [scene] under the type of its scene info. */
    fun register(scene: ScenePage) {
        register(scene.getSceneInfo().type, scene)
    }

    /** Registers [scene] under [type], replacing the scene registered there before. */
    fun register(type: Int, scene: ScenePage) {
        scenePageMap[type] = scene
    }

    /** Registers [scene] (as [register] does) for a scene started from outside the app's pages. */
    fun registerListener(scene: ScenePage) {
        register(scene)
    }

    fun getScene(type: Int): ScenePage? = scenePageMap[type]

    fun getScenes(type: Int): ScenePage? = getScene(type)

    /** Opens the scene of [type] from [context]; returns false when no such scene is registered. */
    fun openScene(context: Context, type: Int): Boolean {
        val scene = getScene(type) ?: return false
        return scene.tryShowScene(context)
    }

    fun startScene(context: Context, type: Int): Boolean = openScene(context, type)

    fun navigate(context: Context, type: Int): Boolean = openScene(context, type)

    /** Opens a scene from outside the app's pages (a broadcast, a notification). */
    fun initScenes(context: Context, type: Int): Boolean = openScene(context, type)

    /** Opens a scene just registered for results the caller received. */
    fun runScenes4Received(context: Context, type: Int): Boolean = openScene(context, type)

    /** Opens the scene of [type] that rewards what the user has just done. */
    fun appReward(context: Context?, type: Int): Boolean {
        context ?: return false
        return openScene(context, type)
    }

    fun isEnabled(): Boolean = AppProxy.isStarted()

    /** [isEnabled] as a property, as the network landing scene reads it. */
    val isEnabled: Boolean
        @JvmName("isEnabledValue") get() = isEnabled()

    fun isShowSize(): Boolean = !AppProxy.isStarted()

    fun isNoData(): Boolean = AppProxy.isStarted()

    fun hasPermission(): Boolean = AppProxy.isStarted()

    fun getSafetyWarnInfo(): Boolean = AppProxy.isStarted()

    fun isAlternateMode(): Boolean = AppProxy.isStarted()

    fun isRecommendEnabled(): Boolean = !AppProxy.isStarted()

    fun isMiniSpeedEnabled(): Boolean = !AppProxy.isStarted()

    /** Whether this is the app's first launch. */
    fun getIsFirst(): Boolean = AppProxy.getCount() <= 1

    fun hasSpeed(): Boolean = !AppProxy.isStarted()

    fun hasClean(): Boolean = !AppProxy.isStarted()

    companion object {
        private val INSTANCE: ScenesManager by lazy(ScenesManagerFactory)

        @JvmStatic
        fun getInstance(): ScenesManager = INSTANCE

        @JvmStatic
        fun getScenesManager(): ScenesManager = INSTANCE

        @JvmStatic
        fun manager(): ScenesManager = INSTANCE
    }
}
