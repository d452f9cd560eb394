/*
 * Builds one scene page by overriding ScenePage hooks: an overlay group of three timed tasks,
 * scene metadata with id 26 in the cleaner category, a fixed guide icon and an event record. The
 * excluded-id override adds to the inherited list instead of replacing it, and the metadata id
 * matches one of the ids it adds.
 */
package app.scenes.model

import app.IconResources
import app.config.model2.CoroutineTask
import app.config.model2.EventRecord
import app.config.model2.IntPair
import app.config.model2.ItemGroup
import app.config.model2.SceneItem
import app.scenes.landing.ScenePage
import support.text.StringDecoder
import support.text.StringDecoder as TextDecoder
import com.vellafen.sceneslib.entity.SceneCategory
import kotlinx.coroutines.delay

class SingleSpeedScenes : ScenePage() {

    override fun createOverlay(): ItemGroup {
        // Each task suspends for 700 ms and then returns true, and the list keeps the order in
        // which the tasks are added.
        val taskList = mutableListOf<CoroutineTask>()
        taskList.add(CoroutineTask(TextDecoder.decode(byteArrayOf(), 62)){
            delay(700)
            true
        })
        taskList.add(CoroutineTask(TextDecoder.decode(byteArrayOf(), 23)){
            delay(700)
            true
        })
        taskList.add(CoroutineTask(StringDecoder.decode(byteArrayOf(), 187)){
            delay(700)
            true
        })
        return ItemGroup(StringDecoder.decode(byteArrayOf(), 119), "", taskList)
    }

    override fun getExcludedSceneIds(): MutableList<Int> {
        // Appends 26 and 4 to whatever the parent returns, so this page's own id 26 ends up in the
        // excluded list.
        return super.getExcludedSceneIds().apply {
            addAll(listOf(26, 4))
        }
    }

    override fun createSceneInfo(): SceneItem {
        // The first argument, 26, is the same id that getExcludedSceneIds adds.
        return SceneItem(
            26,
            StringDecoder.decode(byteArrayOf(), 238),
            TextDecoder.decode(byteArrayOf(), 128),
            StringDecoder.decode(byteArrayOf(), 252),
            "",
            StringDecoder.decode(byteArrayOf(), 114),
            TextDecoder.decode(byteArrayOf(), 255),
            TextDecoder.decode(byteArrayOf(), 55),
            TextDecoder.decode(byteArrayOf(), 111),
            category = SceneCategory.CLEANER,
            tag = TextDecoder.decode(byteArrayOf(), 51)
        )
    }

    override fun getGuideIconRes(): Int {
        // Returns the same resource every time, whatever the page's state.
        return IconResources.ic__signaloptimization_function
    }

    override fun createSceneConfig(): EventRecord {
        return EventRecord(
            "",
            StringDecoder.decode(byteArrayOf(), 142),
            null,
            IntPair(0, 35),
            null,
        )
    }
}
