/*
 * Builds a scene page whose info, config and overlay are filled from decoded strings. The overlay
 * fills one shared task list the first time it is needed, and every later call returns that same
 * list. Each task only waits and then reports success. The landing step draws no views: it runs
 * the optional callback and closes the activity.
 */
package app.scenes.model

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.IconResources
import support.text.StringDecoder as ByteStringDecoder
import app.config.model2.CoroutineTask
import app.config.model2.EventRecord
import app.config.model2.IntPair
import app.config.model2.ItemGroup
import app.config.model2.SceneItem
import app.scenes.landing.ScenePage
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import kotlinx.coroutines.delay
import support.text.StringDecoder

/** QQ清理工作流 */
class QQCacheCleanScenes(val callback: (() -> Unit)? = null) : ScenePage() {
    /**
     * Kept for the life of the page, so repeated createOverlay calls reuse these task objects
     * instead of adding more.
     */
    val executionTasks = mutableListOf<CoroutineTask>()
    override fun getGuideIconRes(): Int = IconResources.ic_qq_function
    /**
     * Hands the constructor callback to the scene info along with the fixed id 101.
     */
    override fun createSceneInfo(): SceneItem {
        return SceneItem(101,
            ByteStringDecoder.decode(byteArrayOf(), 76),
            ByteStringDecoder.decode(byteArrayOf(), 247),
            ByteStringDecoder.decode(byteArrayOf(), 34),
            "",
            ByteStringDecoder.decode(byteArrayOf(), 63),
            StringDecoder.decode(byteArrayOf(), 68),
            StringDecoder.decode(byteArrayOf(), 1),
            "",
            callback
        )
    }

    /**
     * The two pairs are adjacent: the first spans 0 to 108 and the second starts at 108.
     */
    override fun createSceneConfig(): EventRecord {
        return EventRecord(
            "",
            StringDecoder.decode(byteArrayOf(), 125),
            null,
            IntPair(0, 108),
            IntPair(108, 168)
        )
    }

    override fun needsPermission(): Boolean {
        return true
    }

    override fun createOverlay(): ItemGroup? {
        // This emptiness check stops a second call from adding three more tasks.
        if (executionTasks.isEmpty()) {
            executionTasks.addAll(
                listOf(
                    CoroutineTask(StringDecoder.decode(byteArrayOf(), 61)) {
                        // Each of the three tasks suspends 700 ms and then returns true, so
                        // running them one after another takes about 2.1 s.
                        delay(700)
                        true },
                    CoroutineTask(ByteStringDecoder.decode(byteArrayOf(), 201)) {
                        delay(700)
                        true },
                    CoroutineTask(ByteStringDecoder.decode(byteArrayOf(), 154)) {
                        delay(700)
                        true }
                )
            )
        }
        return ItemGroup(
            name = StringDecoder.decode(byteArrayOf(), 7),
            desc = "",
            tasks = executionTasks,
        )
    }

    /**
     * The container and style are ignored. With a null callback, the page just finishes the
     * activity.
     */
    override fun showLanding(activity: FragmentActivity,container: ViewGroup,style: ScenesLandingStyle) {
        callback?.invoke()
        activity.finish()
    }
}
