/*
 * Empty spacer view whose height equals the top system window inset, so the content below it
 * starts beneath that area. The first insets with a non-zero top are copied into insetRect. A
 * layout is requested when that value differs from the measured height, and onMeasure then reports
 * insetRect.top as the height. The insets are passed on unchanged in every case.
 */
package com.tz.gg.pipe.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import app.logging.core.level.check.filter.LogFilter
import app.output.console.printer.core.log.LogPrinter
import support.text.StringDecoder
import support.text.StringDecoder as ByteDecoder

/**
 * 作为内容顶部第一个子View，自动适配沉浸式状态
 */
class AutoInsetView : View {

    /**
     * Holds all four insets, but only top is used for sizing; it stays zero until insets arrive,
     * which gives the view a height of zero.
     */
    @JvmField
    val insetRect: Rect = Rect()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Only the first non-empty top inset is taken
        if (insetRect.top > 0) {
            return insets
        }
        insetRect.left = insets.systemWindowInsetLeft
        insetRect.top = insets.systemWindowInsetTop
        insetRect.right = insets.systemWindowInsetRight
        insetRect.bottom = insets.systemWindowInsetBottom
        if (LogFilter.isLoggable(1)) {
            val s = StringDecoder.decode(byteArrayOf(), 155) + insetRect +
                StringDecoder.decode(byteArrayOf(), 172) + hashCode() +
                ByteDecoder.decode(byteArrayOf(), 207) + insets.isConsumed
            LogPrinter.print(s)
        }
        // A 72px top inset on a view measured at 0 requests a layout, after which onMeasure
        // reports a height of 72.
        if (insetRect.top != measuredHeight) {
            requestLayout()
        }
        return insets
    }

    // The height always follows the top system window inset
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(widthMeasureSpec)
        val height = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, insetRect.top)
    }

    companion object {
        // Runs once when the class is loaded; the decoded value is not used.
        init {
            ByteDecoder.decode(byteArrayOf(), 243)
        }
    }
}
