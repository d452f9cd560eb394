/*
 * Supplies a wifi-disconnect popup's template, fragment, entry and show check to the AdRepository
 * base. createFragment wraps ScenesFragment so the caller's callback always gets the fragment with
 * false. createEntry builds a type-2 entry at position 26 whose note is coloured text, and canShow
 * accepts any data.
 */
package app.news.popup

import ads.ui.templates.PopupResources
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.Fragment
import app.cache.model.TaskEntry
import support.text.StringDecoder as ByteDecoder
import app.util.format.message.LogFormatter
import app.media.model.ResultCallback
import app.popup.AdRepository
import support.text.StringDecoder
import ui.scenes.ScenesFragment

class WifiDisconnectPopupProvider : AdRepository() {
    override fun getTemplateRes(): Int {
        return PopupResources.news_tp_pop_wifi_disconnect
    }

    /**
     * The inner callback uses non-null types while the outer one takes nullable types, so the
     * fragment passes straight through.
     */
    override fun createFragment(callback: ResultCallback<Fragment?, Boolean?>): Fragment {
        return ScenesFragment.newInstance(object : ResultCallback<Fragment, Boolean> {
            override fun onResult(fragment: Fragment, show: Boolean) {
                // Always passes false on, whatever was reported
                callback.onResult(
                    fragment,
                    false
                )
            }
        })
    }

    override fun createEntry(): TaskEntry {
        val mTitle = ByteDecoder.decode(byteArrayOf(), 169)
        val mLabel = StringDecoder.decode(byteArrayOf(), 73)
        val sText = ByteDecoder.decode(byteArrayOf(), 11)
        val mButtonText = StringDecoder.decode(byteArrayOf(), 245)

        val mCPChatFontColor = StringDecoder.decode(byteArrayOf(), 128)
        // This length marks where the coloured span begins.
        val mCPChatFontLength = mCPChatFontColor.length
        val mCPChatToAI = StringDecoder.decode(byteArrayOf(), 26)
        val mCPChatToAILength = mCPChatToAI.length

        // Colours the second part of the joined text
        val mContent = LogFormatter.concat(mCPChatFontColor, mCPChatToAI)
        val mSpan = SpannableString(mContent)
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a valid
        // colour.
        val mColor = ForegroundColorSpan(Color.parseColor(ByteDecoder.decode(byteArrayOf(), 74)))
        // If the two parts are joined back to back, parts of 4 and 6 characters colour indices 4
        // to 9; INCLUSIVE_EXCLUSIVE lets text inserted at the span's start join it but not text at
        // its end.
        mSpan.setSpan(mColor, mCPChatFontLength, mCPChatFontLength + mCPChatToAILength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        return TaskEntry(
            type = 2,
            title = mTitle,
            subtitle = mLabel,
            summary = "",
            link = sText,
            label = mButtonText,
            note = mSpan,
            name = "",
            hint = ""
        ).apply { position = 26 }
    }

    /**
     * Returns true for any data, null included, so nothing is filtered out here.
     */
    override fun canShow(data: Any?): Boolean {
        return true
    }
}
