/*
 * Builds a scene page in the CLEANER category with id 23 by overriding ScenePage hooks.
 * createSceneInfo gathers decoded strings into a SceneItem and adds a SpannableString that styles
 * the first match of one substring within the scan text. getExcludedSceneIds adds the same id to
 * the parent's list. createSceneConfig returns an EventRecord with two IntPair ranges, and
 * createOverlay returns an ItemGroup of three coroutine tasks that each wait 700 ms and then
 * return true.
 */
package app.scenes.model

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import support.text.StringDecoder as ByteStringDecoder
import app.common.text.span.helper.SpanHelper
import app.scenes.lib.IconResources
import app.config.model2.CoroutineTask
import app.config.model2.EventRecord
import app.config.model2.IntPair
import app.config.model2.ItemGroup
import app.config.model2.SceneItem
import app.scenes.landing.ScenePage
import support.text.StringDecoder as TextDecoder
import com.vellafen.sceneslib.entity.SceneCategory
import kotlinx.coroutines.delay

class AntivirusScenes : ScenePage() {
    override fun createSceneInfo(): SceneItem {
        val sceneName = ByteStringDecoder.decode(byteArrayOf(), 74)
        val sceneTitle = ByteStringDecoder.decode(byteArrayOf(), 122)
        val sceneIcon = TextDecoder.decode(byteArrayOf(), 116)
        val animateIcon = ByteStringDecoder.decode(byteArrayOf(), 127)
        val sceneBackground = ByteStringDecoder.decode(byteArrayOf(), 116)
        val sceneText = TextDecoder.decode(byteArrayOf(), 19)
        val sceneDesc = TextDecoder.decode(byteArrayOf(), 106)
        val category = SceneCategory.CLEANER
        val scanText = ByteStringDecoder.decode(byteArrayOf(), 127)
        val spanText = ByteStringDecoder.decode(byteArrayOf(), 49)

        val textColorHex = TextDecoder.decode(byteArrayOf(), 2)

        val spannable = SpannableString(scanText)
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, and styling is
        // applied only when the parsed colour is not 0 (fully transparent).
        val color = Color.parseColor(textColorHex)
        if (color != Color.TRANSPARENT) {
            // indexOf finds only the first occurrence, so later repeats stay plain; -1 means no
            // match and no spans are set.
            val start = scanText.indexOf(spanText)
            if (start >= 0) {
                // Size is 30 in dip units because the flag is true; with start 4 and a
                // six-character match the spans cover indices 4 to 9, and EXCLUSIVE_EXCLUSIVE
                // keeps text inserted at either edge unstyled.
                spannable.setSpan(
                    AbsoluteSizeSpan(30, true),
                    start,
                    start + spanText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                SpanHelper.setColor(
                    color, spannable, start, start + spanText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                SpanHelper.setStyle(
                    0x0001, spannable, start,
                    start + spanText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )// 粗体
            }
        }

        // The id 23 here matches the one added in getExcludedSceneIds.
        return SceneItem(
            23,
            sceneName,
            sceneTitle,
            sceneIcon,
            "",
            animateIcon,
            sceneBackground,
            sceneText,
            sceneDesc,
            sceneCategory = category,
            spannableString = spannable
        )
    }

    override fun getExcludedSceneIds(): MutableList<Int> {
        // 23 is appended to whatever list the parent returns, with no duplicate check.
        val sceneIds = super.getExcludedSceneIds()
        sceneIds.addAll(arrayOf(23).asList())
        return sceneIds
    }


    override fun getGuideIconRes(): Int {
        return IconResources.ic_antivirus_function
    }

    override fun createSceneConfig(): EventRecord {
        // The second IntPair starts at 63, where the first one ends.
        return EventRecord(
            "",
            TextDecoder.decode(byteArrayOf(), 189),
            null,
            IntPair(0, 63),
            IntPair(63, 93)
        )
    }


    override fun createOverlay(): ItemGroup {
        // Three tasks are added in order; if they run one after another, the three 700 ms delays
        // add up to 2100 ms.
        val task = arrayListOf<CoroutineTask>()
        task.add(
            CoroutineTask(
                taskPath = ByteStringDecoder.decode(byteArrayOf(), 129),
                task = {
                    delay(700L)
                    true
                }
            ),
        )
        task.add(
            CoroutineTask(
                taskPath = TextDecoder.decode(byteArrayOf(), 214),
                task = {
                    delay(700L)
                    true
                }
            ),
        )
        task.add(
            CoroutineTask(
                taskPath = TextDecoder.decode(byteArrayOf(), 216),
                task = {
                    delay(700L)
                    true
                }
            ),
        )
        // The tasks list is passed as the third argument, after a decoded string and an empty
        // string.
        return ItemGroup(ByteStringDecoder.decode(byteArrayOf(), 219), "", task)
    }

}
