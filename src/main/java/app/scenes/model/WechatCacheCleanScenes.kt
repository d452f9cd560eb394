/*
 * Builds a scene page from a set of overrides: scene info with a nullable action, a config record,
 * and an overlay listing three timed steps. createOverlay fills the step list once and returns it
 * in a group. showLanding runs the stored listener and closes the activity.
 */
package app.scenes.model

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.scenes.lib.IconResources
import app.config.model2.CoroutineTask
import app.config.model2.EventRecord
import app.config.model2.IntPair
import app.config.model2.ItemGroup
import app.config.model2.SceneItem
import app.scenes.landing.ScenePage
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import kotlinx.coroutines.delay

/**
 * cleanAction may be null. showLanding invokes sceneInfo.listener through a safe call, so a null
 * listener is skipped.
 */
class WechatCacheCleanScenes(private val cleanAction: (() -> Unit)?) : ScenePage() {
    /**
     * Public and mutable. createOverlay fills it only while it is empty, so repeated calls reuse
     * the same three tasks instead of adding duplicates.
     */
    var taskItems = ArrayList<CoroutineTask>()

    override fun createSceneInfo(): SceneItem {
        return SceneItem(
            100,
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 43),
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 86),
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 3),
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 49),
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 65),
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 150),
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 147),
            "",
            cleanAction
        )
    }

    override fun getGuideIconRes(): Int {
        return IconResources.ic_wechat_function
    }

    override fun createSceneConfig(): EventRecord {
        return EventRecord(
            "",
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 225),
            null,
            IntPair(0, 60),
            IntPair(60, 114)
        )
    }

    override fun createOverlay(): ItemGroup {
        // The steps are built once; each waits 700 ms and then reports success.
        if (taskItems.isEmpty()) {
            // Tasks are added in this order, which is the order of the list passed as actions.
            taskItems.add(
                CoroutineTask(
                    title = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 123),
                    task = { delay(700); true }
                )
            )
            taskItems.add(
                CoroutineTask(
                    title = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 112),
                    task = { delay(700); true }
                )
            )
            taskItems.add(
                CoroutineTask(
                    title = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 112),
                    task = { delay(700); true }
                )
            )
        }
        // Each call returns a new ItemGroup, but its actions are always taskItems.
        return ItemGroup(
            title = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 136),
            details = "",
            actions = taskItems
        )
    }

    override fun showLanding(activity: FragmentActivity, group: ViewGroup, style: ScenesLandingStyle) {
        // Runs the listener before finishing the activity. group and style are not used here.
        sceneInfo.listener?.invoke()
        activity.finish()
    }

    override fun needsPermission(): Boolean = true
}
