/*
 * Groups a title with an anchor view and the views on either side of it. As a data class it
 * compares and hashes by all four values.
 */
package app.sheet.model

import ByteUtil.StringDecoder.StringDecoder
import android.view.View
import support.text.StringDecoder as ByteStringDecoder

data class ViewSnapshot(
    val title: String,
    val anchor: View,
    val leftViews: List<View>,
    val rightViews: List<View>
) {
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 155) + title +
                StringDecoder.decode(byteArrayOf(), 34) + anchor +
                StringDecoder.decode(byteArrayOf(), 25) + leftViews +
                ByteStringDecoder.decode(byteArrayOf(), 118) + rightViews +
                ")"
    }
}
