/*
 * Supplies one scene page's setup to ScenePage: a guide icon, a progress configuration, the scene
 * texts, the excluded scene IDs and an overlay of three timed tasks. The class holds no fields, so
 * each override builds fresh objects, and createSceneInfo draws a new random number on every call.
 */
package app.scenes.model

import com.app.scenelib.IconResources
import app.config.model2.CoroutineTask
import app.config.model2.EventRecord
import app.config.model2.IntPair
import app.config.model2.ItemGroup
import app.config.model2.SceneItem
import app.scenes.landing.ScenePage
import support.text.StringDecoder as ByteStringDecoder
import app.util.format.message.LogFormatter as StringBuilderDecoder
import support.text.StringDecoder as ByteUtil
import kotlinx.coroutines.delay

class NetworkSpeedScenes : ScenePage() {

    override fun getGuideIconRes(): Int = IconResources.ic_networkacceleration_function

    /**
     * The three ranges meet end to start (0 to 40, 40 to 120, 120 to 151), so moving one boundary
     * means moving its neighbour too.
     */
    override fun createSceneConfig(): EventRecord = EventRecord(
        preScanStepPath = "",
        completedTitle = ByteStringDecoder.decode(byteArrayOf(), 198),
        phaseProgressEnd = IntPair(0, 40),
        postScanStepStart = IntPair(40, 120),
        postScanStepEnd = IntPair(120, 151)
    )

    override fun createSceneInfo(): SceneItem {
        val scanningMsg = ByteStringDecoder.decode(byteArrayOf(), 219)
        val completedMsg = ByteStringDecoder.decode(byteArrayOf(), 146)
        val homeLabel = ByteStringDecoder.decode(byteArrayOf(), 147)
        val errorMsg = ByteStringDecoder.decode(byteArrayOf(), 168)
        val detailTitle = ByteUtil.decode(byteArrayOf(), 117)
        // Text around a random value between 10 and 20
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 148))
            .append((10..20).random())
        // Passes the builder to decodeInto with 41; the builder holds a decoded prefix followed by
        // a whole number from 10 to 20 inclusive, such as 14.
        val totalSizeText = StringBuilderDecoder.decodeInto(byteArrayOf(), 41, builder)
        val detailMsg = ByteUtil.decode(byteArrayOf(), 166)
        val doneMsg = ByteStringDecoder.decode(byteArrayOf(), 214)

        return SceneItem(
            sceneId = 4,
            scanningMessage = scanningMsg,
            completedMessage = completedMsg,
            homePageTitle = homeLabel,
            permissionMessage = "",
            timeMessage = errorMsg,
            statusMessage = detailTitle,
            additionalInfo = totalSizeText,
            boostedItemCountMessage = detailMsg,
            startButtonMessage = doneMsg
        )
    }

    override fun getExcludedSceneIds(): MutableList<Int> {
        val ids = super.getExcludedSceneIds()
        // addAll keeps duplicates, so 4 or 9 appears twice if the base list already holds it; 4 is
        // also this scene's own sceneId.
        ids.addAll(listOf(4, 9))
        return ids
    }

    override fun createOverlay(): ItemGroup {
        val items = mutableListOf<CoroutineTask>()
        // Each block waits 700 ms and then yields true, so run one after another the three tasks
        // take about 2.1 s.
        items.add(CoroutineTask(ByteStringDecoder.decode(byteArrayOf(), 240), suspend { true.also { delay(700L) } }))
        items.add(CoroutineTask(ByteUtil.decode(byteArrayOf(), 208), suspend { true.also { delay(700L) } }))
        items.add(CoroutineTask(ByteStringDecoder.decode(byteArrayOf(), 46), suspend { true.also { delay(700L) } }))
        val title = ByteStringDecoder.decode(byteArrayOf(), 153)
        val content = ""
        return ItemGroup(title, content, items)
    }
}
