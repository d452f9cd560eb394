package app.scene.warmup

import android.os.SystemClock
import com.vellafen.sceneslib.manager.scenes.ScenesManager

/**
 * Keeps the scene infos of the registered scenes made ahead of use, so that the pages that list
 * scenes (recommendations, landings) find them ready. A renewal makes each info anew from its
 * page and keeps when it was last shown.
 */
class SceneCacheWarmer private constructor() {

    private var lastWarmUp = 0L

    /** Makes the infos not made yet; with [renew] makes all of them anew. */
    fun warmUp(renew: Boolean) {
        for (scene in ScenesManager.getInstance().getScenePageMap().values) {
            val cached = scene.sceneInfoOrNull
            if (cached == null || renew) {
                val info = scene.createSceneInfo()
                if (cached != null) {
                    info.timestamp = cached.timestamp
                }
                scene.sceneInfoOrNull = info
            }
        }
        lastWarmUp = SystemClock.elapsedRealtime()
    }

    /** Warms up when [force] is set or the last warm-up is older than [INTERVAL_MS]. */
    fun warmIfDue(force: Boolean) {
        if (force || lastWarmUp == 0L || SystemClock.elapsedRealtime() - lastWarmUp >= INTERVAL_MS) {
            warmUp(force)
        }
    }

    companion object {
        private const val INTERVAL_MS = 5 * 60 * 1000L

        @JvmStatic
        val instance: SceneCacheWarmer by lazy { SceneCacheWarmer() }
    }
}
