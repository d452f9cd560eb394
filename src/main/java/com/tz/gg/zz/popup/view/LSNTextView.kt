/*
 * Text view that, on construction, shows the AppProxy app key followed by -1 when isReady() is
 * true or -0 otherwise, for example key-1, in a color parsed from a decoded string.
 */
package com.tz.gg.zz.popup.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.console.report.AppProxy
import support.text.StringDecoder as ByteUtil

class LSNTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {
    init {
        text = AppProxy.instance.run {
            "$appKey-${if (isReady()) 1 else 0}"
        }
        val colorShadow = Color.parseColor(ByteUtil.decode(byteArrayOf(), 119))
        setTextColor(colorShadow)
    }
}
