/*
 * Builds the overlay, subtitle, excluded scene list and config for an abstract scene page whose
 * overlay holds three tasks that each succeed after a short wait. createOverlay also sets the
 * scene subtitle from the permission state held by the ScenesManager singleton. getSceneInfo must
 * therefore already return a usable item when the overlay is built.
 */
package app.scenes.model

import app.config.model2.CoroutineTask
import app.config.model2.EventRecord
import app.config.model2.IntPair
import app.config.model2.ItemGroup
import app.scenes.landing.ScenePage
import support.text.StringDecoder as ByteStringDecoder
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import support.text.StringDecoder
import kotlin.random.Random

abstract class ShortVideoCleanScenes : ScenePage() {

    override fun createOverlay(): ItemGroup {
        val tasks = mutableListOf<CoroutineTask>()
        // Each task only waits 700 ms and then returns true, so none of them can report failure.
        tasks.add(CoroutineTask(StringDecoder.decode(byteArrayOf(), 170)) {
            delay(700)
            true
        })
        tasks.add(CoroutineTask(StringDecoder.decode(byteArrayOf(), 137)) {
            delay(700)
            true
        })
        tasks.add(CoroutineTask(StringDecoder.decode(byteArrayOf(), 130)) {
            delay(700)
            true
        })
        getSceneInfo().setSubtitle(
            if (ScenesManager.Companion.getInstance().hasPermission()) {
                StringDecoder.decode(byteArrayOf(), 204)
            } else {
                // Without permission the subtitle shows a size picked at random from 400 to 700
                // inclusive, with 0L as the first argument, so the value can differ on each call.
                formatSizeText(0L, (400L..700L).random(Random.Default))
            }
        )
        return ItemGroup(StringDecoder.decode(byteArrayOf(), 229), "", tasks)
    }

    override fun getExcludedSceneIds(): MutableList<Int> {
        val list = super.getExcludedSceneIds()
        // These five ids are appended to the parent's list rather than replacing it, and
        // duplicates are not filtered out.
        list.addAll(listOf(24, 1, 10, 8, 16))
        return list
    }

    override fun createSceneConfig(): EventRecord {
        return EventRecord(
            "", ByteStringDecoder.decode(
                byteArrayOf(), 162
            ), null, IntPair(0, 100), IntPair(100, 151)
        )
    }

    override fun needsPermission(): Boolean {
        return true
    }
}
