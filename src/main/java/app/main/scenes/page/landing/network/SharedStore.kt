/*
 * SharedStore is a ScenePage whose behaviour mostly branches on ScenesManager.manager().isEnabled.
 * When that flag is set, it narrows the scene ids to one and shows report fragments in the
 * caller's container. When it is clear, it falls back to the parent or to the header report
 * fragment. It also builds the SceneItem for scene 12, with a span-styled content string, and the
 * EventRecord config.
 */
package app.main.scenes.page.landing.network

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.fragment.util.FragmentSwitcher
import androidx.core.util.Consumer
import app.main.scenes.IconResources
import app.config.model2.EventRecord
import app.config.model2.IntPair
import app.config.model2.SceneItem
import app.scenes.landing.ScenePage
import app.scenes.landing.header.report.LandingHeaderReportFragment
import app.scene.task.action.ReportFragment
import app.networktest.viewmodel.NetworkTestFragment
import app.util.format.message.LogFormatter as Formatter2
import support.text.StringDecoder
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlin.random.Random
import util.array.common.view.ArrayViews

class SharedStore : ScenePage() {
    /**
     * When enabled, keeps at most the first of the parent's available ids, so an empty source
     * yields an empty list. Otherwise the parent's own loadSceneIds result is returned unchanged.
     */
    override fun loadSceneIds(): List<Int> {
        return if (ScenesManager.manager().isEnabled)
            ArrayViews.asList(super.getAvailableSceneIds()).take(1)
        else {
            super.loadSceneIds()
        }
    }

    override fun showLanding(
        fragmentActivity: FragmentActivity,
        viewGroup: ViewGroup,
        scenesLandingStyle: ScenesLandingStyle
    ) {
        if (ScenesManager.manager().isEnabled) {
            // The fragment replaces content in the container identified by viewGroup.id, with an
            // empty tag.
            FragmentSwitcher.switchFragment(
                fragmentActivity.supportFragmentManager,
                LandingHeaderReportFragment(),
                viewGroup.id, ""
            )
        } else {
            super.showLanding(fragmentActivity, viewGroup, scenesLandingStyle)
        }
    }

    override fun getExcludedSceneIds(): MutableList<Int> {
        // Adds to the list returned by the parent itself, not to a copy
        return (super.getExcludedSceneIds() as MutableList<Int>).apply {
            // Appends 12, the same id that createSceneInfo gives its SceneItem.
            this.addAll(listOf(12))
        }
    }

    /**
     * Builds the item from decoded strings, then styles one substring of the content before
     * wrapping everything in a SceneItem.
     */
    override fun createSceneInfo(): SceneItem {
        val title = StringDecoder.decode(byteArrayOf(), 221)
        val description = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 184)
        val categoryName = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 200)
        val source = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 228)
        val arg = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 73)
        val label = StringDecoder.decode(byteArrayOf(), 244)
        // The appended number comes from IntRange(10, 20).random, which is inclusive at both ends,
        // so it is one of 11 values from 10 to 20.
        val status = Formatter2.format(
            byteArrayOf(), 138, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 208))
                .append(IntRange(10, 20).random(Random.Default))
        )
        val subTitle = StringDecoder.decode(byteArrayOf(), 230)
        val content = StringDecoder.decode(byteArrayOf(), 154)
        val keyContent = StringDecoder.decode(byteArrayOf(), 76)
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a colour
        // it recognises.
        val textColor = Color.parseColor(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 66))
        val spanStr = SpannableString(content)
        // Highlight the key text inside the content
        val index =
            if (textColor != Color.TRANSPARENT) content.indexOf(keyContent) else -1
        if (index >= 0) {
            // With dip set to true the size is 30 dp. The three spans share the range [index,
            // index + keyContent.length), and the exclusive flags keep them from growing over text
            // inserted at either edge.
            val sizeSpan = AbsoluteSizeSpan(30, true)
            spanStr.setSpan(sizeSpan, index, index + keyContent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            Formatter2.setForegroundColor(textColor, spanStr, index, index + keyContent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            Formatter2.setTextStyle(Typeface.BOLD, spanStr, index, index + keyContent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Arguments are positional up to subTitle, so their order must match the SceneItem
        // constructor. spanContent is passed by name.
        return SceneItem(
            12,
            title,
            description,
            categoryName,
            source,
            arg,
            label,
            status,
            subTitle,
            spanContent = spanStr
        )
    }

    override fun getGuideIconRes(): Int {
        return IconResources.ic_velocity_function
    }

    override fun showWithCallback(
        fragmentActivity: FragmentActivity,
        viewGroup: ViewGroup,
        consumer: Consumer<Boolean>
    ) {
        val networkTestFragment: NetworkTestFragment = NetworkTestFragment()
        // The consumer is attached before the fragment is switched in, so the fragment already
        // holds it when it starts.
        networkTestFragment.callback = consumer
        FragmentSwitcher.switchFragment(
            fragmentActivity.supportFragmentManager,
            networkTestFragment,
            viewGroup.id, ""
        )
    }

    override fun showLandingPage(
        fragmentActivity: FragmentActivity,
        viewGroup: ViewGroup,
        landingStyle: ScenesLandingStyle
    ) {
        // Unlike showLanding, neither branch calls the parent. Enabled shows ReportFragment;
        // disabled shows LandingHeaderReportFragment.
        if (ScenesManager.manager().isEnabled) {
            FragmentSwitcher.switchFragment(
                fragmentActivity.supportFragmentManager,
                ReportFragment(),
                viewGroup.id, ""
            )
        } else {
            FragmentSwitcher.switchFragment(
                fragmentActivity.supportFragmentManager,
                LandingHeaderReportFragment(),
                viewGroup.id, ""
            )
        }
    }

    override fun createSceneConfig(): EventRecord {
        // The three IntPair ranges are contiguous, each starting where the previous one ends:
        // 0–33, 33–52 and 52–69.
        return EventRecord(
            "",
            StringDecoder.decode(byteArrayOf(), 102),
            IntPair(0, 33),
            IntPair(33, 52),
            IntPair(52, 69)
        )
    }
}
