/*
 * Turns a block of screen text into a SpannableStringBuilder in which up to two terms become
 * clickable links. Each link reports a navigation event through EventDispatcher and then opens the
 * about or the rate dialog. buildLinkedText copies the input and calls applyLink once per term.
 * applyLink finds the term and attaches an ActionClickSpan, which draws and handles taps once the
 * hosting TextView has a link movement method.
 */
package app.welcome.dialog

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.base.common.lib.core.app.AppComponentHolder
import app.ui.mvvm.base.BaseViewModel
import app.base.common.lib.util.res.ResUtils
import app.fragment.util.showAboutDialog
import app.fragment.util.showRateDialog
import app.console.report.EventDispatcher
import oo00ooOo.o0000O.o0OOOoo

class AgreementTextBuilder : BaseViewModel() {
    val agreementText = MutableLiveData<CharSequence>()
    val policyText = MutableLiveData<CharSequence>()

    fun buildLinkedText(screenText: CharSequence): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(screenText)
        applyLink(spannable, o0OOOoo.oOoOO0(byteArrayOf(), 228)) {
            EventDispatcher.onNavigate(o0OOOoo.oOoOO0(byteArrayOf(), 244))
            showAboutDialog()
        }
        applyLink(spannable, o0OOOoo.oOoOO0(byteArrayOf(), 68)) {
            EventDispatcher.onNavigate(o0OOOoo.oOoOO0(byteArrayOf(), 39))
            showRateDialog()
        }
        return spannable
    }

    // Makes the first occurrence of the term clickable.
    private fun applyLink(spannable: SpannableStringBuilder, term: String, action: () -> Unit) {
        // Only the first match is linked. A missing term leaves the text unchanged. For example, a
        // 5-character term found at index 10 covers indices 10 until 15.
        val startIndex = spannable.indexOf(term)
        if (startIndex == -1) return
        spannable.setSpan(
            ActionClickSpan(action),
            startIndex,
            startIndex + term.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    class ActionClickSpan(private val action: () -> Unit) : ClickableSpan() {
        override fun onClick(v: View) {
            (v as? TextView)?.highlightColor = Color.TRANSPARENT
            this.action()
        }
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Links use the app's theme colour in place of the link colour set by super, and stay
            // underlined.
            ds.color = ResUtils.getColor(AppComponentHolder.baseAppComponent.themeColorRes())
            ds.isUnderlineText = true
        }
    }
}
