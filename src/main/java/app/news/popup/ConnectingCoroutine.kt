/*
 * Builds a popup message around a random whole number from 1 to 10, colours that number and passes
 * the text to the binding's popup view; each call returns true.
 */
package app.news.popup

import android.graphics.Color
import ads.ui.templates.PromoUiUtil
import app.util.format.message.LogFormatter
import support.text.StringDecoder
import kotlin.random.Random

class ConnectingCoroutine (private val binding: SimpleMediaAdBinding) : suspend (Any?) -> Boolean {



    override suspend fun invoke(scope: Any?): Boolean {


        // Both ends of the range are included, so rate is "1" to "10"; this same string is later
        // passed as the part to colour.
        val rate = IntRange(1, 10).random(Random).toString()

        val builder = StringBuilder()
        // Both calls share builder, so rate is appended first and the second call yields the full
        // text from what builder then holds.
        LogFormatter.appendDecoded(
            byteArrayOf(),40,builder,rate)
        val text1 = LogFormatter.appendDecodedToString(
            byteArrayOf(),238,builder)

        val text = PromoUiUtil.highlight(
            text1,arrayOf(rate),
            Color.parseColor(StringDecoder.decode(
                byteArrayOf(),0)))

        binding.popupView().setMessage(text)

        return true
    }

}
