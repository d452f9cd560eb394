/*
 * Shows messages one after another in a ViewFlipper, with each message in a TextView styled from
 * MarqueeViewStyle XML attributes. The init block reads the interval, animation duration, text
 * size, color, font, gravity and direction. It then picks a matching pair of in and out animation
 * ids and sets the flip interval. obtainTextView fills a child TextView with one message and tags
 * it with currentIndex. position reads that tag back for the item click listener.
 */
package com.mc.cpyr.lib_common.widgets.marqueeview

import androidx.core.content.res.ResourcesCompat
import app.lib.common.core.R
import app.lib.common.core.widget.marquee.MarqueeItem
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper

class MarqueeView<T>(context: Context, attrs: AttributeSet?) :
    ViewFlipper(context, attrs) {
    var messages: List<T>
    /**
     * Milliseconds between flips, handed to setFlipInterval at the end of init.
     */
    var interval = 3000
    var animDuration = 1000
    /**
     * Records whether mvAnimDuration was set explicitly, because animDuration always holds a
     * value, 1000 by default.
     */
    var hasAnimDuration = false
    var textSize = 14
    private var textColor = Color.BLACK
    private var gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
    private var inAnimResId: Int
    private var outAnimResId: Int
    private var singleLine = false
    private var typeface: Typeface? = null
    private var direction = 0
    var currentIndex = 0
    private var onItemClickListener: OnItemClickListener? = null
    var running = false

    constructor(context: Context) : this(context, null)


    init {
        inAnimResId = R.anim.libcommon_anim_bottom_in
        outAnimResId = R.anim.libcommon_anim_top_out
        messages = ArrayList()
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.MarqueeViewStyle,
            0,
            0
        )
        interval = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvInterval, interval)
        hasAnimDuration =
            typedArray.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration)
        animDuration =
            typedArray.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration)
        singleLine = typedArray.getBoolean(R.styleable.MarqueeViewStyle_mvSingleLine, false)
        if (typedArray.hasValue(R.styleable.MarqueeViewStyle_mvTextSize)) {
            textSize =
                typedArray.getDimension(R.styleable.MarqueeViewStyle_mvTextSize, textSize.toFloat())
                    .toInt()
            // getDimension returns pixels, and dividing by density turns them into the unit that
            // setTextSize later treats as sp. For example, 42 px at density 3.0 gives 14, while 40
            // px truncates to 13.
            textSize = (textSize / context.resources.displayMetrics.density).toInt()
        }
        textColor = typedArray.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor)
        val fontId =
            typedArray.getResourceId(R.styleable.MarqueeViewStyle_mvFont, DEFAULT_FLAGS)
        if (fontId != DEFAULT_FLAGS) {
            typeface = ResourcesCompat.getFont(context, fontId)
        }
        // 0 = left, 1 = center, 2 = right; always vertically centered
        when (typedArray.getInt(R.styleable.MarqueeViewStyle_mvGravity, 0)) {
            0 -> gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            1 -> gravity = Gravity.CENTER
            2 -> gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        }
        // Directions 0 to 3 move text upward, downward, leftward and rightward. Any other value
        // keeps the bottom-in, top-out pair chosen at the top of init.
        if (typedArray.hasValue(R.styleable.MarqueeViewStyle_mvDirection)) {
            direction =
                typedArray.getInt(R.styleable.MarqueeViewStyle_mvDirection, direction)
            when (direction) {
                0 -> {
                    inAnimResId = R.anim.libcommon_anim_bottom_in
                    outAnimResId = R.anim.libcommon_anim_top_out
                }

                1 -> {
                    inAnimResId = R.anim.libcommon_anim_top_in
                    outAnimResId = R.anim.libcommon_anim_bottom_out
                }

                2 -> {
                    inAnimResId = R.anim.libcommon_anim_right_in
                    outAnimResId = R.anim.libcommon_anim_left_out
                }

                3 -> {
                    inAnimResId = R.anim.libcommon_anim_left_in
                    outAnimResId = R.anim.libcommon_anim_right_out
                }
            }
        } else {
            inAnimResId = R.anim.libcommon_anim_bottom_in
            outAnimResId = R.anim.libcommon_anim_top_out
        }
        // Every attribute has been read by this point, and the TypedArray must not be used after
        // it is recycled.
        typedArray.recycle()
        setFlipInterval(interval)
    }

    /**
     * The lookup index stays in 0..2. With displayedChild 2 it wraps to (2+1)%3 = 0, so the view
     * after the displayed one is filled.
     */
    fun obtainTextView(msg: T): TextView {
        // Reuse the next of the three child views, creating it if it does not exist yet
        var textView = getChildAt((displayedChild + 1) % 3) as TextView?
        if (textView == null) {
            // Styling and the click listener are applied only when a view is created. A later
            // setTypeface call affects only views created after it.
            textView = TextView(context)
            textView!!.gravity = gravity or Gravity.CENTER_VERTICAL
            textView!!.setTextColor(textColor)
            // This overload of setTextSize takes the value in sp.
            textView!!.setTextSize(textSize.toFloat())
            textView!!.includeFontPadding = true
            textView!!.setSingleLine(singleLine)
            if (singleLine) {
                textView!!.maxLines = 1
                textView!!.ellipsize = TextUtils.TruncateAt.END
            }
            if (typeface != null) {
                textView!!.typeface = typeface
            }
            textView!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (onItemClickListener != null) {
                        // The index reported comes from position, which reads the tag of the
                        // currently displayed child.
                        onItemClickListener!!.onItemClick(position, v as TextView)
                    }
                }
            })
        }
        // CharSequence messages are shown as they are, and MarqueeItem messages through getText.
        // Any other type shows an empty string.
        if (msg is CharSequence) {
            textView.text = (msg as CharSequence)
        } else if (msg is MarqueeItem<*>) {
            val item: MarqueeItem<*> = msg as MarqueeItem<*>
            textView.text = item.getText()
        } else {
            textView.text = ""
        }
        // currentIndex is only read here, so the tag records whatever index it holds when the call
        // is made.
        textView.tag = currentIndex
        return textView
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setTypeface(typeface: Typeface?) {
        this.typeface = typeface
    }

    val position: Int
        get() = currentView.tag as Int

    interface OnItemClickListener {
        fun onItemClick(position: Int, textView: TextView)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
