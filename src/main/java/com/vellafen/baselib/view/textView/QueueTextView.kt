/*
 * Builds a row of three text views, first, second and end, each styled once at construction from
 * its own group of color, text, size and style attributes. No attribute set is passed, so values
 * can come only from the context's theme. Missing colors, sizes and styles fall back to black, 16
 * and normal, and a missing text leaves that view empty. The views stay exposed as properties so
 * callers can change them later.
 */
package com.vellafen.baselib.view.textView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView

import app.res.color.BaseAdAdapter
import app.res.color.ColorRes

@SuppressLint("Recycle")
class QueueTextView(
    context: Context,
) : LinearLayout(context, null, 0) {

    /**
     * Assigned in init, so all three are initialised by the time the constructor returns.
     */
    lateinit var firstTextView: TextView
    lateinit var secondTextView: TextView
    lateinit var endTextView: TextView


    init {
        val obtainStyledAttributes = context.obtainStyledAttributes(null, BaseAdAdapter.QueueTextView)
        val firstTextColor = obtainStyledAttributes.getColor(BaseAdAdapter.QueueTextView_first_textColor, resources.getColor(ColorRes.black))
        val firstText = obtainStyledAttributes.getString(BaseAdAdapter.QueueTextView_first_text)
        val firstTextSize = obtainStyledAttributes.getDimension(BaseAdAdapter.QueueTextView_first_textSize, 16f)
        // The stored integer goes straight to setTypeface as a style, so 0 is normal, 1 bold, 2
        // italic and 3 bold italic.
        val firstTextStyle = obtainStyledAttributes.getInt(BaseAdAdapter.QueueTextView_first_textStyle, Typeface.NORMAL)


        val secondTextColor = obtainStyledAttributes.getColor(BaseAdAdapter.QueueTextView_second_textColor, resources.getColor(ColorRes.black))
        val secondText = obtainStyledAttributes.getString(BaseAdAdapter.QueueTextView_second_text)
        val secondTextSize = obtainStyledAttributes.getDimension(BaseAdAdapter.QueueTextView_second_textSize, 16f)
        val secondTextStyle = obtainStyledAttributes.getInt(BaseAdAdapter.QueueTextView_second_textStyle, Typeface.NORMAL)

        val endTextColor = obtainStyledAttributes.getColor(BaseAdAdapter.QueueTextView_end_textColor, resources.getColor(ColorRes.black))
        val endText = obtainStyledAttributes.getString(BaseAdAdapter.QueueTextView_end_text)
        val endTextSize = obtainStyledAttributes.getDimension(BaseAdAdapter.QueueTextView_end_textSize, 16f)
        val endTextStyle = obtainStyledAttributes.getInt(BaseAdAdapter.QueueTextView_end_textStyle, Typeface.NORMAL)

        firstTextView = TextView(context)
        firstTextView.text = firstText
        firstTextView.setTextColor(firstTextColor)
        firstTextView.textSize = firstTextSize
        // Uses the default font family with the read style and ignores any theme typeface.
        firstTextView.setTypeface(Typeface.DEFAULT, firstTextStyle)

        secondTextView = TextView(context)
        secondTextView.text = secondText
        secondTextView.setTextColor(secondTextColor)
        secondTextView.textSize = secondTextSize
        secondTextView.setTypeface(Typeface.DEFAULT, secondTextStyle)

        endTextView = TextView(context)
        endTextView.text = endText
        endTextView.setTextColor(endTextColor)
        endTextView.textSize = endTextSize
        endTextView.setTypeface(Typeface.DEFAULT, endTextStyle)

        // The order of adding fixes the left-to-right placement, because a LinearLayout is
        // horizontal by default.
        addView(firstTextView)
        addView(secondTextView)
        addView(endTextView)


    }
}
