/*
 * Shows a full-screen description panel reached through its router path, and tapping the root
 * layout closes it. The text is built from two decoded strings. When the decoded color parses to a
 * non-zero value, the first occurrence of the second string inside the first is enlarged and
 * passed to the bridge's color and style helpers before the text is set.
 */
package app.androiddata

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import app.ad.res.R
import support.text.StringDecoder as ByteDecoder
import app.core.bridge.call.CallBridge as Formatter2

@Route(path = "/rp/androidData")
class AndroidDataActivity: Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(getDrawable(R.drawable.shape_android_data_activity))
        setContentView(R.layout.dialog_android_data_activity)
        findViewById<RelativeLayout>(R.id.root_layout).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.desc).apply {
            val font1 = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 241)
            val font2 = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 133)
            val fontColor = Color.parseColor(ByteDecoder.decode(byteArrayOf(), 70))
            val sp = SpannableString(font1)
            if (fontColor != 0) {
                // indexOf returns -1 when the second string is absent, and the text is then shown
                // unstyled.
                val startIndex = font1.indexOf(font2)
                if (startIndex >= 0) {
                    // For a text of "abcdef" and a match of "cd", start is 2 and the exclusive end
                    // is 4.
                    val endIndex = startIndex + font2.length
                    // The true argument makes 22 a size in dp.
                    sp.setSpan(AbsoluteSizeSpan(22, true), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    Formatter2.applyColorSpan(fontColor, sp, startIndex, startIndex + font2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    Formatter2.applyStyleSpan(1, sp, startIndex, startIndex + font2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            text = sp
        }
    }
}
