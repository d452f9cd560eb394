/*
 * Builds a power-mode scene on top of ScenePage. It supplies three overlay tasks, adds two scene
 * ids to the inherited exclusion list and returns an event record. The class is abstract, so
 * subclasses inherit all three overrides.
 */
package app.scenes.model

import app.config.model2.CoroutineTask
import app.config.model2.EventRecord
import app.config.model2.IntPair
import app.config.model2.ItemGroup
import app.scenes.landing.ScenePage
import support.text.StringDecoder as ByteStringDecoder
import kotlinx.coroutines.delay

/**
 * 功耗模型场景实现
 */
abstract class PowerSaveScenes : ScenePage() {

    // 重写 createOverlay 方法，返回任务数据
    override fun createOverlay(): ItemGroup {
        // Each task suspends for 700 ms and then returns true. None of them does other work or can
        // return false.
        val tasks = mutableListOf<CoroutineTask>(
            CoroutineTask(ByteStringDecoder.decode(ByteArray(0), 185)) {
                delay(700)
                true
            },
            CoroutineTask(oo00ooOo.o0000O.o0OOOoo.oOoOO0(ByteArray(0), 217)) {
                delay(700)
                true
            },
            CoroutineTask(ByteStringDecoder.decode(ByteArray(0), 14)) {
                delay(700)
                true
            }
        )
        return ItemGroup(ByteStringDecoder.decode(ByteArray(0), 158), "", tasks)
    }


    override fun getExcludedSceneIds(): MutableList<Int> {
        // Mutates the list returned by the parent in place, appending 22 and 2 after whatever
        // ScenePage already excludes.
        return super.getExcludedSceneIds().apply {
            addAll(arrayOf(22,2).toList())
        }
    }

    override fun createSceneConfig(): EventRecord {

        // The two IntPair values meet at 68, so 0–68 and 68–114 are adjoining spans that together
        // cover 0–114.
        return EventRecord(
            "",
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(ByteArray(0), 40),
            null,
            IntPair(0, 68),
            IntPair(68, 114)
        )
    }

}
