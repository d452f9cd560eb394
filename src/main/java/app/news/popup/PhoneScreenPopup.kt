package app.news.popup

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import ads.ui.templates.PopupResources
import app.ads.gate.CacheRefresher
import app.ads.receiver.BroadcastAdLoader
import app.ads.repository.AdRepository
import app.cache.model.ResultGroup
import app.cache.model.TaskEntry
import app.launch.AdConstants

class PhoneScreenPopup : AdRepository() {
    override fun getSection(): ResultGroup? {
        return null
    }

    override fun getLayoutId(): Int {
        return PopupResources.img_pop_phone_screen
    }

    override suspend fun applyHighlight(any: Any?): Boolean {
        val adLoader = CacheRefresher.get().findEntry(AdConstants.ENTRY_CLEAN_All)
        if (adLoader is BroadcastAdLoader) {
            val finalNeed = adLoader.loadState-1
            val highlight: String = o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOO0Ooo(
                byteArrayOf(), 232, StringBuilder().append(finalNeed)
            )
            val param: TaskEntry = entry
            val content: String =
                o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 122) + highlight
            val color = Color.parseColor(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 65))
            val keys = arrayOf<String?>(highlight)
            // Colour and embolden the first occurrence of each key inside the content
            val label = SpannableString(content)
            if (color != Color.TRANSPARENT) {
                for (part in keys) {
                    if (part == null) continue
                    val start = content.indexOf(part).takeIf { it >= 0 } ?: break
                    label.setSpan(
                        ForegroundColorSpan(color),
                        start,
                        start + part.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    label.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        start + part.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            param.label = label
        }
        return true
    }

    override fun createConfig(): TaskEntry = TaskEntry(
        9,
        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 181),
        "",
        "",
        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 197),
        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 48),
        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 134),
        "",
        "",
        false
    ).apply {
        position = 25
    }
}
