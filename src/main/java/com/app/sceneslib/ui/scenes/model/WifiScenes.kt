/*
 * Defines scene 13, a WIFI-category scene. It extends NewsBinding and overrides only the metadata,
 * the excluded ids and the guide icon, so its display behaviour comes from the parent. Its action
 * title marks one highlight substring as larger, coloured and bold when that substring is found in
 * the text.
 */
package com.app.sceneslib.ui.scenes.model

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.app.sceneslib.R
import app.config.model2.SceneItem
import com.vellafen.sceneslib.entity.SceneCategory

class WifiScenes : NewsBinding() {
    override fun getExcludedSceneIds(): MutableList<Int> {
        val ids = super.getExcludedSceneIds()
        // Adds this scene's own id 13, plus ids 2 and 1, to the parent's list in place. Any id the
        // parent already holds is added again rather than skipped.
        ids.addAll(listOf(13,2,1))
        return ids
    }
    override fun createSceneInfo() = SceneItem(
        sceneId = 13, sceneType = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(),145),
        sceneKey = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(),226),
        entrance = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(),65),
        description = "",
        actionIconUrl = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(),99),
        imageUrl = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(),243),
        subTitle = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(),234),
        actionTitle = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(),173),
        category = SceneCategory.WIFI,
        actionTitleSpannable = run {
            val text = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(),50)
            val highlightText = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(),210)
            // parseColor throws IllegalArgumentException on an unparseable string. A parsed value
            // of 0 skips all styling.
            val highlightColor = Color.parseColor(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(),251))
            val spannable = SpannableString(text)
            // 高亮文字放大、着色并加粗
            if (highlightColor != 0) {
                // A result of -1 means the highlight text is not in the title, so no span is set.
                val start = text.indexOf(highlightText)
                if (start >= 0) {
                    val end = start + highlightText.length
                    // All three spans share the same start and end, so size, colour and weight
                    // cover exactly the same characters.
                    spannable.setSpan(AbsoluteSizeSpan(30, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // The SpannableString is returned even when no span was applied, so the plain text
            // still becomes actionTitleSpannable.
            spannable
        }
    )

    override fun getGuideIconRes(): Int  = R.drawable.ic_saving_function
}
