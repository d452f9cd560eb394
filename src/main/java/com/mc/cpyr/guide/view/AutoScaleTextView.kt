/*
 * A text view that lowers its text size until the text's measured width fits the view's width
 * minus padding. Width or text changes call autoScale. autoScale keeps maxTextSize if the text
 * already fits; otherwise it bisects between maxTextSize and minTextSize.
 */
package com.mc.cpyr.guide.view

import android.content.Context
import android.text.TextPaint
import android.util.Log
import android.util.TypedValue
import oo00ooOo.o0000O.o0OOOoo
import support.text.StringDecoder

class AutoScaleTextView (context: Context):androidx.appcompat.widget.AppCompatTextView(context,null){
    companion object{
            init {
                StringDecoder.decode(byteArrayOf(), 122)
            }


    }


    var minTextSize =0f
    /**
     * Read once at construction, this is the upper bound for every rescale.
     */
    var maxTextSize = textSize
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if(w != oldw) {
            autoScale(text.toString(), w)
        }
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        autoScale(text.toString(), width)
    }

    fun autoScale(s: String?, i: Int) {
        if(i <= 0 || s == null || s.isEmpty()) {
            return
        }
        val targetW = i - paddingLeft - paddingRight
        Log.d(StringDecoder.decode(byteArrayOf(), 124), o0OOOoo.oOoOO0(byteArrayOf(), 10) + targetW)
        // Measures on a copy of the view's paint, so trial sizes never alter the paint used for
        // drawing.
        val stringWidthPredict: (Float) -> Float? = { size -> TextPaint(paint).apply { textSize = size }.measureText(s) }
        if(stringWidthPredict(maxTextSize)!! <= targetW) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize)
            return
        }
        val min = minTextSize
        Log.d(StringDecoder.decode(byteArrayOf(), 130), StringDecoder.decode(byteArrayOf(), 216) + maxTextSize + o0OOOoo.oOoOO0(byteArrayOf(), 169) + min )
        // bisect until the bounds are within 0.5
        var low = maxTextSize
        var high = min
        // high only moves to sizes narrower than targetW, so it ends at the largest tried size
        // that fits, or stays at minTextSize. Example with max 40 and min 0: size 20 fits, so high
        // is 20; size 30 is too wide, so low is 30; this repeats until the gap is at most 0.5.
        while (low - high > 0.5f) {
            val mid = (low + high) / 2
            val w = stringWidthPredict(mid)!!
            if(w >= targetW) {
                low = mid
            } else {
                high = mid
            }
        }

        Log.d(StringDecoder.decode(byteArrayOf(), 184), o0OOOoo.oOoOO0(byteArrayOf(), 215) + high)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, high)
    }

}
