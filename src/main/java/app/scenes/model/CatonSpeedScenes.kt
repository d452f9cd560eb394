/*
 * Defines one scene as a subclass of Scenes, supplying its overlay steps, excluded scene ids, info
 * card, guide icon and config record. The overlay is a group of three coroutine steps: the first
 * two each submit a CompoundTask to the shared JunkScheduler, and every step then waits 700 ms and
 * returns true. The info card is built with sceneId 16, and its extra text is a SpannableString
 * that gets size, colour and bold spans on one substring when a colour and that substring are both
 * available.
 */
package app.scenes.model

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import androidx.annotation.DrawableRes
import app.common.ui.span.SpanHelper
import support.text.StringDecoder as ByteStringDecoder
import app.modules.cleaner.executor.CompoundTask
import o0oO0O00.ooOooo.oO00OOo0.executor.junk.JunkScheduler
import app.scan.media.UserAppRefreshTask
import app.scan.media.UserAppSyncTask
import app.modules.sceneslib.IconResources
import app.config.model2.CoroutineTask
import app.config.model2.EventRecord
import app.config.model2.IntPair
import app.config.model2.ItemGroup
import app.config.model2.SceneItem
import app.modules.sceneslib.manager.scenes.Scenes
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import support.text.StringDecoder as TextDecoder

class CatonSpeedScenes : Scenes() {

    override fun createOverlay(): ItemGroup {
        val sceneList = mutableListOf(
            CoroutineTask(ByteStringDecoder.decode(byteArrayOf(), 70)) {
                val junksScheduler = JunkScheduler.holder.get()
                val hooks = ArrayList<UserAppSyncTask>()
                hooks.add(UserAppSyncTask())
                val compoundTask = CompoundTask.Builder()
                compoundTask.limit = 16
                compoundTask.currentConcurrentHooks = hooks
                compoundTask.callback = null
                junksScheduler.submit(CompoundTask(compoundTask)) {}
                delay(700)
                true
            },
            CoroutineTask(TextDecoder.decode(byteArrayOf(), 219)) {
                val junksScheduler = JunkScheduler.holder.get()
                val hooks = ArrayList<UserAppRefreshTask>()
                hooks.add(UserAppRefreshTask())
                val compoundTask = CompoundTask.Builder()
                // Same pattern as the first step, but with a UserAppRefreshTask hook and limit 1
                // instead of 16.
                compoundTask.limit = 1
                compoundTask.currentConcurrentHooks = hooks
                compoundTask.callback = null
                junksScheduler.submit(CompoundTask(compoundTask)) {}
                delay(700)
                true
            },
            CoroutineTask(ByteStringDecoder.decode(byteArrayOf(), 6)) {
                // The last step submits nothing, so it is only a 700 ms pause before it reports
                // true.
                delay(700)
                true
            }
        )
        // The group gets an empty second argument and the three steps in the order they run.
        return ItemGroup(TextDecoder.decode(byteArrayOf(), 17),
            "",
            sceneList
        )
    }

    override fun getExcludedSceneIds(): MutableList<Int> {
        val excludedSceneIds = super.getExcludedSceneIds()
        // addAll appends to the list returned by the superclass, so ids it already holds are added
        // again as duplicates. Id 16 matches the sceneId this class puts on its own SceneItem.
        excludedSceneIds.addAll(
            arrayListOf(
                16,
                10,
                1,
                8,
            )
        )
        return excludedSceneIds
    }

    override fun createSceneInfo(): SceneItem {
        val title = TextDecoder.decode(byteArrayOf(), 18)
        val description = TextDecoder.decode(byteArrayOf(), 79)
        // The category text depends on whether ScenesManager reports that it is enabled when this
        // method runs.
        val category = if (ScenesManager.getInstance().isEnabled()) {
            TextDecoder.decode(byteArrayOf(), 31)
        } else {
            ByteStringDecoder.decode(byteArrayOf(), 171)
        }
        val buttonText = ByteStringDecoder.decode(byteArrayOf(), 1)
        val appName = TextDecoder.decode(byteArrayOf(), 75)
        val tag = ByteStringDecoder.decode(byteArrayOf(), 147)
        val subTitle = ByteStringDecoder.decode(byteArrayOf(), 22)
        val content = ByteStringDecoder.decode(byteArrayOf(), 81)
        val highlightSubstring = TextDecoder.decode(byteArrayOf(), 244)
        val colorCode = ByteStringDecoder.decode(byteArrayOf(), 144)
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. A parsed
        // value of 0 (fully transparent black, "#00000000") skips all styling below.
        val colorInt = Color.parseColor(colorCode)
        val spannableText =
            SpannableString(content)
        if (colorInt == 0) {
            return SceneItem(
                sceneId = 16,
                title = title,
                description = description,
                category = category,
                iconUrl = "",
                buttonText = buttonText,
                appName = appName,
                tag = tag,
                subTitle = subTitle,
                extra = spannableText
            )
        }
        // When the highlight text is missing from content, indexOf returns -1 and the card is
        // returned with plain text.
        val highlightStart = content.indexOf(
            highlightSubstring
        )
        if (highlightStart < 0) {
            return SceneItem(
                sceneId = 16,
                title = title,
                description = description,
                category = category,
                iconUrl = "",
                buttonText = buttonText,
                appName = appName,
                tag = tag,
                subTitle = subTitle,
                extra = spannableText
            )
        }
        // Enlarge, color and bolden the highlighted part of the content
        val sizeSpan = AbsoluteSizeSpan(
            30,
            true
        )
        // The size is 30 in dip, because the second constructor argument is true. The colour and
        // bold spans that follow cover the same range.
        spannableText.setSpan(
            sizeSpan,
            highlightStart,
            highlightStart + highlightSubstring.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        SpanHelper.setForegroundColor(
            colorInt,
            spannableText,
            highlightStart,
            highlightStart + highlightSubstring.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        SpanHelper.setTextStyle(
            Typeface.BOLD,
            spannableText,
            highlightStart,
            highlightStart + highlightSubstring.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The three returns differ only in whether spans were added to spannableText.
        return SceneItem(
            sceneId = 16,
            title = title,
            description = description,
            category = category,
            iconUrl = "",
            buttonText = buttonText,
            appName = appName,
            tag = tag,
            subTitle = subTitle,
            extra = spannableText
        )
    }

    @DrawableRes
    override fun getGuideIconRes(): Int {
        return IconResources.ic_slowoptimization_function
    }

    /**
     * The three IntPair ranges are contiguous, 0–40, 40–80 and 80–94, since each range's end
     * equals the next range's start.
     */
    override fun createSceneConfig(): EventRecord {
        return EventRecord(
            "",
            ByteStringDecoder.decode(byteArrayOf(), 246),
            IntPair(0, 40),
            IntPair(40, 80),
            IntPair(80, 94),
        )
    }

}
