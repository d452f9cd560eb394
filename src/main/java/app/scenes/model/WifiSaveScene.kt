/*
 * Defines the Wi-Fi scene. createSceneInfo builds a SceneItem with id 11 whose description has one
 * styled substring. The scene also adds ids 11 and 6 to the inherited exclusions and supplies a
 * guide icon and an event record with a single range. showWithCallback places a
 * SecurityCheckFragment into the caller's container and gives it the caller's result callback.
 */
package app.scenes.model

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.fragment.util.FragmentSwitcher
import androidx.core.util.Consumer
import app.core.sceneslib.IconResources
import app.config.model2.EventRecord
import app.config.model2.IntPair
import app.config.model2.SceneItem
import app.scenes.landing.ScenePage
import app.securitycheck.ui.SecurityCheckFragment
import support.text.StringDecoder as ByteStringDecoder
import app.support.spans.format.SpanFormatter
import com.vellafen.sceneslib.entity.SceneCategory

class WifiSaveScene : ScenePage() {

    override fun getExcludedSceneIds(): MutableList<Int> {
        // Appends 11, the same id this scene reports as its sceneId, and 6 to the list from
        // ScenePage.
        return super.getExcludedSceneIds().apply {
            addAll(arrayOf(11,6).toList())
        }
    }

    override fun createSceneInfo(): SceneItem {
        val highlightText = ByteStringDecoder.decode(ByteArray(0), 2)
        val originalText = oo00ooOo.o0000O.o0OOOoo.oOoOO0(ByteArray(0), 165)

        val highlightColorHex = oo00ooOo.o0000O.o0OOOoo.oOoOO0(ByteArray(0), 242)

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
        // malformed value makes createSceneInfo fail instead of just skipping the highlight.
        val highlightColor = android.graphics.Color.parseColor(highlightColorHex)

        val desc = SpannableString(originalText)
        // A parsed value of 0 is fully transparent black, and in that case the description is
        // returned unstyled.
        if (highlightColor != 0) {  // 颜色不为 0 时才设置
            // Only the first occurrence is styled. If the highlight is not found, indexOf returns
            // -1 and no span is added.
            val startIndex = originalText.indexOf(highlightText)
            if (startIndex >= 0) {
                // For example, a match at index 4 of a 3-character highlight covers indices 4
                // until 7, end exclusive.
                val endIndex = startIndex + highlightText.length
                // Three spans share the same range: a 30 size interpreted as dip because the
                // second argument is true, then the color, then bold.
                desc.setSpan(
                    android.text.style.AbsoluteSizeSpan(30, true),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // 设置颜色
                SpanFormatter.setColorSpan(
                    highlightColor,
                    desc,
                    startIndex,
                    startIndex + highlightText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                SpanFormatter.setStyleSpan(
                    Typeface.BOLD,
                    desc,
                    startIndex,
                    startIndex + highlightText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Only category and desc are set from values built in code here, and bottomTip is left
        // empty.
        return SceneItem(
            sceneId = 11,
            sceneKey = ByteStringDecoder.decode(
                ByteArray(0),
                112
            ),
            title = ByteStringDecoder.decode(
                ByteArray(0),
                176
            ),
            subTitle = ByteStringDecoder.decode(
                ByteArray(0),
                221
            ),
            bottomTip = "",
            url = oo00ooOo.o0000O.o0OOOoo.oOoOO0(
                ByteArray(0),
                68
            ),
            bgUrl = ByteStringDecoder.decode(
                ByteArray(0),
                207
            ),
            style = ByteStringDecoder.decode(
                ByteArray(0),
                151
            ),
            sceneName = oo00ooOo.o0000O.o0OOOoo.oOoOO0(
                ByteArray(0),
                246
            ),
            category = SceneCategory.WIFI,
            desc = desc
        )
    }

    override fun getGuideIconRes(): Int {
        return IconResources.ic__safe_function
    }

    /**
     * Replaces the content of contentViewGroup with a new fragment, which is placed by the
     * container's view id, so the group needs an id. The callback is assigned before the switch,
     * so it is already set when the fragment is attached.
     */
    override fun showWithCallback(
        activity: FragmentActivity,
        contentViewGroup: ViewGroup,
        resultCallback: Consumer<Boolean>
    ) {
        SecurityCheckFragment().apply {
            this.resultCallback = resultCallback
        }.let {
            FragmentSwitcher.switchFragment(
                activity.supportFragmentManager,
                it,
                contentViewGroup.id,
                ""
            )
        }
    }

    override fun createSceneConfig(): EventRecord {

        // Only the first range is given, covering 0–31. The second range slot is null, unlike the
        // power-mode scene, which fills both.
        return EventRecord(
            "",
            ByteStringDecoder.decode(ByteArray(0), 101),
            null,
            IntPair(0, 31),
            null
        )
    }

}
