/*
 * Defines the Wi-Fi scene page, built the same way as the cooling page but using network-check
 * screens. createSceneInfo returns a SceneItem in SceneCategory.WIFI with a highlighted substring.
 * Two entry points show different fragments: showWithCallback shows NetworkCheckFragment2 and
 * reports completion through the given Consumer, while showLandingPage shows NetworkCheckFragment
 * without any callback. createSceneConfig and getExcludedSceneIds extend the ScenePage defaults.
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
import app.networkcheck.ui.NetworkCheckFragment
import app.networkcheck.ui.NetworkCheckFragment2
import app.fragment.util.FragmentSwitcher
import androidx.core.util.Consumer
import com.vellafen.sceneslib.entity.SceneCategory
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import oo00ooOo.o0000O.o0OOOoo

class WifiLandingStyle : ScenePage() {

    override fun createSceneInfo(): SceneItem {
        val content = StringDecoder.decode(byteArrayOf(), 70)
        val highlight = o0OOOoo.oOoOO0(byteArrayOf(), 45)
        // An unparseable color string makes parseColor throw, so this method fails before any span
        // is set.
        val highlightColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 13))
        val sceneHighlight = SpannableString(content)
        // Enlarge, color and style the highlighted part of the content
        if (highlightColor != 0) {
            // Only the first match of the highlight is styled; a color of 0 or a missing match
            // returns the content unstyled. For content "net ok" and highlight "ok", index 4 and
            // end 6 give spans over characters 4 and 5.
            val index = content.indexOf(highlight)
            if (index >= 0) {
                val end = highlight.length + index
                // The spans are 30 dp, with flag 33 (SPAN_EXCLUSIVE_EXCLUSIVE) and style 1 (the
                // Typeface.BOLD value), the same as on the cooling page.
                sceneHighlight.setSpan(AbsoluteSizeSpan(30, true), index, end, 33)
                SpanUtils.applyColorSpan(highlightColor, sceneHighlight, index, highlight.length + index, 33)
                SpanUtils.applyStyleSpan(1, sceneHighlight, index, highlight.length + index, 33)
            }
        }
        // The leading 14 is also the only id this page adds in getExcludedSceneIds. Named
        // arguments set the category and the highlight, and the remaining parameters keep their
        // defaults.
        return SceneItem(
            14,
            StringDecoder.decode(byteArrayOf(), 45),
            StringDecoder.decode(byteArrayOf(), 194),
            StringDecoder.decode(byteArrayOf(), 96),
            StringDecoder.decode(byteArrayOf(), 147),
            StringDecoder.decode(byteArrayOf(), 101),
            StringDecoder.decode(byteArrayOf(), 183),
            StringDecoder.decode(byteArrayOf(), 124),
            o0OOOoo.oOoOO0(byteArrayOf(), 29),
            sceneCategory = SceneCategory.WIFI,
            sceneHighlight = sceneHighlight
        )
    }

    override fun showWithCallback(
        activity: FragmentActivity,
        container: ViewGroup,
        onComplete: Consumer<Boolean>
    ) {
        container.let {
            // The callback is assigned before the fragment is switched in, so
            // NetworkCheckFragment2 can report completion to onComplete once it is shown in the
            // container.
            FragmentSwitcher.switchFragment(
                activity.supportFragmentManager,
                NetworkCheckFragment2().apply {
                    callback = onComplete
                },
                it.id,
                ""
            )
        }
    }

    override fun getGuideIconRes(): Int {
        return IconResources.ic_prevent_function
    }

    override fun createSceneConfig(): EventRecord {
        // The ranges are contiguous: 0 to 23, then 23 to 116, with the fifth slot null.
        return EventRecord(
            "",
            StringDecoder.decode(byteArrayOf(), 228),
            IntPair(0, 23),
            IntPair(23, 116),
            null
        )
    }

    override fun getExcludedSceneIds(): MutableList<Int> {
        // Appends 14 to the mutable list from the parent and returns that same list; an existing
        // 14 would be duplicated.
        return super.getExcludedSceneIds().apply {
            addAll(listOf(14))
        }
    }

    override fun showLandingPage(
        activity: FragmentActivity,
        container: ViewGroup,
        landingStyle: ScenesLandingStyle
    ) {
        // The landingStyle argument is not read. This path shows NetworkCheckFragment, not the
        // callback-driven NetworkCheckFragment2.
        FragmentSwitcher.switchFragment(
            activity.supportFragmentManager,
            NetworkCheckFragment(),
            container.id,
            ""
        )
    }
}
