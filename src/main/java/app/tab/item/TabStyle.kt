package app.tab.item

import androidx.annotation.ColorRes
import app.ui.kits.tabbar.R
import support.text.StringDecoder as TextDecoder

object TabStyle {
    /**
     * The default color of the text of the label
     */
    @ColorRes
    var textColorRes: Int = R.color.kits_bottom_text

    /**
     * Text size
     */
    var textSize: Float = 14f

    init {
        TextDecoder.decode(byteArrayOf(), 77)
    }
}
