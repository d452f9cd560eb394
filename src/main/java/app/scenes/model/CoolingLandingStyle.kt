/*
 * Defines the cooling scene page: it describes the scene and opens its screen. createSceneInfo
 * builds a SceneItem whose highlight text is a SpannableString with one substring enlarged,
 * colored and bolded. showWithCallback places a CoolDownFragment in the given container and hands
 * it the completion callback. createSceneConfig and getExcludedSceneIds add event ranges and scene
 * exclusions on top of the ScenePage defaults.
 */
package app.scenes.model

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import support.text.StringDecoder
import app.common.text.span.SpanUtils
import app.scenes.core.IconResources
import app.config.model2.EventRecord
import app.config.model2.IntPair
import app.config.model2.SceneItem
import app.scenes.landing.ScenePage
import app.scenes.cooldown.CoolDownFragment
import app.fragment.util.FragmentSwitcher
import androidx.core.util.Consumer
import oo00ooOo.o0000O.o0OOOoo

class CoolingLandingStyle : ScenePage() {
    override fun createSceneInfo(): SceneItem {
        val content = StringDecoder.decode(byteArrayOf(), 152)
        val highlight = o0OOOoo.oOoOO0(byteArrayOf(), 76)
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so a bad
        // color string fails the whole method instead of only skipping the highlight.
        val highlightColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 68))
        val sceneHighlight = SpannableString(content)
        // Enlarge, color and style the highlighted part of the content
        if (highlightColor != 0) {
            // A parsed color of 0 (fully transparent) skips all styling. indexOf finds only the
            // first occurrence, and its -1 for a missing substring leaves the text plain. For
            // content "abcde" and highlight "cd", index is 2 and end is 4, so each span covers
            // characters 2 and 3.
            val index = content.indexOf(highlight)
            if (index >= 0) {
                val end = highlight.length + index
                // AbsoluteSizeSpan(30, true) sets the size in dp. Flag 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not styled.
                // Style 1 is the value of Typeface.BOLD.
                sceneHighlight.setSpan(AbsoluteSizeSpan(30, true), index, end, 33)
                SpanUtils.applyColorSpan(highlightColor, sceneHighlight, index, highlight.length + index, 33)
                SpanUtils.applyStyleSpan(1, sceneHighlight, index, highlight.length + index, 33)
            }
        }
        // The leading 2 is one of the two values that getExcludedSceneIds adds to the list.
        return SceneItem(
            2,
            o0OOOoo.oOoOO0(byteArrayOf(), 109),
            StringDecoder.decode(byteArrayOf(), 94),
            StringDecoder.decode(byteArrayOf(), 255),
            o0OOOoo.oOoOO0(byteArrayOf(), 57),
            o0OOOoo.oOoOO0(byteArrayOf(), 34),
            o0OOOoo.oOoOO0(byteArrayOf(), 171),
            StringDecoder.decode(byteArrayOf(), 31),
            o0OOOoo.oOoOO0(byteArrayOf(), 23),
            sceneHighlight = sceneHighlight
        )
    }

    override fun showWithCallback(
        activity: FragmentActivity,
        container: ViewGroup,
        onComplete: Consumer<Boolean>
    ) {
        container.let {
            // The callback is set inside apply before the switch, so the fragment already holds it
            // when it is attached under the container's view id.
            FragmentSwitcher.switchFragment(
                activity.supportFragmentManager,
                CoolDownFragment().apply {
                    loadingCallback = onComplete
                },
                it.id,
                ""
            )
        }
    }

    override fun getGuideIconRes(): Int {
        return IconResources.ic_cooling_function
    }

    override fun createSceneConfig(): EventRecord {
        // The second range starts at 66, where the first ends. Here the third slot is null, while
        // the Wi-Fi page leaves the fifth slot null.
        return EventRecord(
            "",
            StringDecoder.decode(byteArrayOf(), 247),
            null,
            IntPair(0, 66),
            IntPair(66, 92)
        )
    }

    override fun getExcludedSceneIds(): MutableList<Int> {
        // Changes and returns the parent's list. addAll keeps an id that is already in the list,
        // so duplicates remain.
        return super.getExcludedSceneIds().apply {
            addAll(listOf(2, 13))
        }
    }

}
