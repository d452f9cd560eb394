/*
 * Redraws three counters on the fragment's PhraseBinding whenever a Bundle2 arrives. The question
 * count comes from second.count. The chance count is first.capacity minus first.offset. The
 * remaining-tries line is 5 minus first.misses, and that value is also stored in
 * fragment.phraseCount. Each number is spliced into surrounding text, then given a parsed color
 * and bold style through spans.
 */
package app.phrase.viewmodel

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.lifecycle.Observer
import app.phrase.databinding.PhraseBinding
import app.model2.Bundle2
import com.mc.cpyr.module_phrase.ui.PhraseFragment

class PhraseCountObserver(private val fragment: PhraseFragment) : Observer<Bundle2> {

    override fun onChanged(t: Bundle2) {
        val progressStamp = t.second
        val count = progressStamp.count.toString()
        (fragment.binding as PhraseBinding).tvQuestionCount.let { textView ->
            (oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 42) + count + '\u9898').let { element ->
                val hitColor = Color.parseColor(
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 218)
                )
                // The loop runs once, over the single count string, and styles only its first
                // occurrence. For count 12, indexOf finds the first "12", and the spans cover
                // those two characters. If the prefix already contains those digits, the earlier
                // match is styled instead. A parsed color of 0 (fully transparent black) skips
                // styling entirely.
                SpannableString(element).apply {
                    if (hitColor != 0) {
                        for (string in arrayOf<String?>(count)) {
                            if (string == null) continue
                            val start = element.indexOf(string)
                            if (start < 0) break
                            setSpan(ForegroundColorSpan(hitColor), start, start + string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            setSpan(StyleSpan(Typeface.BOLD), start, start + string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }.let { styledText ->
                    textView.text = styledText
                }
            }
        }

        val sessionStats = t.first
        // The subtraction happens only while offset is below capacity, so the result never goes
        // negative. For example, capacity 3 with offset 1 gives 2, while offset 3 or more gives 0.
        val disi = sessionStats.capacity.let { cap -> cap.takeIf { sessionStats.offset < it }?.minus(sessionStats.offset) ?: 0 }
        val chances = disi.toString()
        (fragment.binding as PhraseBinding).tvChanceCount.let { record ->
            (oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 90) + chances + '\u6b21').let { str ->
                val color = Color.parseColor(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 223))
                SpannableString(str).apply {
                    if (color != 0) {
                        for (portion in arrayOf<String?>(chances)) {
                            if (portion == null) continue
                            val start = str.indexOf(portion)
                            if (start < 0) break
                            setSpan(ForegroundColorSpan(color), start, start + portion.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            setSpan(StyleSpan(Typeface.BOLD), start, start + portion.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }.let { styledText ->
                    record.text = styledText
                }
            }
        }

        // For example, misses 2 gives 3. Misses of 5 or more give 0 or a negative number, and that
        // value is stored in phraseCount unclamped.
        val remaining = 5 - sessionStats.misses
        fragment.phraseCount = remaining

        // With no tries left, a fixed string replaces the text and no number is highlighted.
        if (remaining <= 0) {
            (fragment.binding as PhraseBinding).tvRemaining.let { textView ->
                textView.text = o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 152)
            }
        } else {
            val variablePart = remaining.toString()
            (fragment.binding as PhraseBinding).tvRemaining.let { textView ->
                val builder = StringBuilder()
                // The first helper writes into the builder, including variablePart, and the next
                // line reads that builder to get the final text, so these two calls must stay in
                // this order.
                o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.o0ooOOOO(byteArrayOf(), 242, builder, variablePart)
                val text = o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOoo0000(byteArrayOf(), 136, builder)
                val variableColor = Color.parseColor(
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 195)
                )
                // The highlighting is the same as above. If the built text does not contain
                // variablePart, indexOf returns -1, the loop breaks, and the text is shown
                // unstyled.
                SpannableString(text).apply {
                    if (variableColor != 0) {
                        for (portion in arrayOf<String?>(variablePart)) {
                            if (portion == null) continue
                            val start = text.indexOf(portion)
                            if (start < 0) break
                            setSpan(ForegroundColorSpan(variableColor), start, start + portion.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            setSpan(StyleSpan(Typeface.BOLD), start, start + portion.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }.let { styledText ->
                    textView.text = styledText
                }
            }
        }
    }
}
