/*
 * Defines scene 19, which draws inside the host's container rather than navigating away.
 * showWithCallback swaps an EnvelopeTestFragment into the given view and hands it the caller's
 * callback. showLandingPage swaps in a LandingFragment. createSceneInfo builds the metadata, which
 * includes a subtitle with a random number and an action title with a styled highlight. The scene
 * also adds its own id to the excluded list it inherits from ScenePage.
 */
package com.app.sceneslib.ui.scenes.model

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.fragment.util.FragmentSwitcher
import androidx.core.util.Consumer
import com.app.sceneslib.R
import app.config.model2.PrioritizedItem
import app.config.model2.SceneItem
import app.scenes.landing.header.report.LandingFragment
import app.scenes.landing.ScenePage
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment

class ConnectingCoroutine : ScenePage() {

    override fun getExcludedSceneIds(): MutableList<Int> {
        val ids = super.getExcludedSceneIds()
        // The parent's list is appended to in place and returned. addAll does not check for
        // duplicates, so an id the parent already lists appears twice.
        ids.addAll(listOf(19))
        return ids
    }
    /**
     * Each call builds a new SceneItem, so the subtitle number is drawn again every time.
     * (10..20).random() picks an integer from 10 to 20 inclusive, for example 14, and places it
     * between two fixed texts.
     */
    override fun createSceneInfo() = SceneItem(
        sceneId = 19,
        sceneType = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(),219),
        sceneKey = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(),142),
        entrance = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(),182),
        description = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(),197),
        actionIconUrl = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(),125),
        imageUrl = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(),60),
        subTitle = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(),144)+(10..20).random()+o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(),238),
        actionTitle = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(),24),
        actionTitleSpannable = run {
            val text = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(),17)
            val highlightText = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(),20)
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // that exception would leave createSceneInfo.
            val highlightColor = Color.parseColor(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(),128))
            val spannable = SpannableString(text)
            // 高亮文字放大、着色并加粗
            if (highlightColor != 0) {
                // indexOf finds only the first occurrence. A result of -1 means the highlight is
                // absent, and the title stays unstyled.
                val start = text.indexOf(highlightText)
                if (start >= 0) {
                    // end is exclusive. For example, start 4 and a three-character highlight give
                    // end 7, which covers indices 4 to 6.
                    val end = start + highlightText.length
                    // The second argument true makes 30 a dip value, so the size scales with
                    // screen density.
                    spannable.setSpan(AbsoluteSizeSpan(30, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            spannable
        }
    )

    override fun getGuideIconRes(): Int  = R.drawable.ic_redpacket_function

    lateinit var items: List<PrioritizedItem>

    override fun showWithCallback(mActivity: FragmentActivity, stub: ViewGroup, callBack: Consumer<Boolean>) {
        // The callback is set on the fragment before it is switched into the container with stub's
        // id. The fragment, not this method, later reports the Boolean result.
        FragmentSwitcher.switchFragment(
            mActivity.supportFragmentManager,
            EnvelopeTestFragment().apply { consumer = callBack },
            stub.id,
            ""
        )
    }
    /**
     * 展示落地页
     */
    override fun showLandingPage(activity: FragmentActivity, targetView: ViewGroup, style: ScenesLandingStyle) {
        FragmentSwitcher.switchFragment(activity.supportFragmentManager, LandingFragment(), targetView.id, "")
    }
}
