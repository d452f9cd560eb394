/*
 * Hosts one ad view and, when the content state is 4 with a known content size, scales that child
 * to fill the available width while keeping its aspect ratio. onMeasure derives contentScale from
 * the given width and the measured height from it, and onLayout reuses that stored scale. The
 * child is always measured and laid out at its own content size and only enlarged through scaleX
 * and scaleY. In any other state both passes fall back to plain FrameLayout behaviour.
 */
package com.vellafen.apiimpl.ad.widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import support.text.StringDecoder

/** 广告组件容器 */
class AdContainerLayout(
    context: Context
) : FrameLayout(context, null, 0) {

    /**
     * Only the value 4 turns on scaling; any other value leaves normal FrameLayout measuring.
     */
    var contentState = 0

    var contentWidth = 0

    var contentHeight = 0

    var contentScale = 1f

    /**
     * Zero or negative content sizes disable scaling, which also keeps the division in onMeasure
     * away from zero.
     */
    fun shouldScaleContent(): Boolean {
        return contentState == 4 && contentWidth > 0 && contentHeight > 0
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (shouldScaleContent()) {
            val child = getChildAt(0) ?: return
            val selfWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
            // Example: width 1080, no padding, contentWidth 360 gives scale 3.0, so contentHeight
            // 640 yields a measured height of 1920.
            contentScale = (selfWidth - (paddingEnd + paddingStart)).toFloat() / contentWidth
            val selfHeight = (contentHeight * contentScale).toInt() + paddingTop + paddingBottom
            setMeasuredDimension(selfWidth, selfHeight)
            // The child keeps its unscaled content size; the enlargement happens later in onLayout
            // through view scaling.
            child.measure(
                View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(contentHeight, View.MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (shouldScaleContent()) {
            val child = getChildAt(0)
            if (child != null) {
                //计算widget宽高
                val widgetWidth = right - left
                val widgetHeight = bottom - top
                //计算摆放区域宽高
                val dstWidth = widgetWidth - paddingStart - paddingEnd
                val dstHeight = widgetHeight - paddingTop - paddingBottom
                //计算缩放后压缩宽高
                val deltaX = (contentWidth - dstWidth) / 2
                val deltaY = (contentHeight - dstHeight) / 2
                //计算scale图片对齐后的layout位置
                val childLeft = paddingStart + (-deltaX)
                val childRight = widgetWidth + deltaX - paddingEnd
                val childTop = paddingTop + (-deltaY)
                val childBottom = widgetHeight + deltaY - paddingBottom

                // Scaling uses the view's pivot, which defaults to its centre, so the centred
                // child grows outward to fill the area.
                child.scaleX = contentScale
                child.scaleY = contentScale
                child.layout(childLeft, childTop, childRight, childBottom)
            }
        } else {
            super.onLayout(changed, left, top, right, bottom)
        }

    }

    companion object {
        init {
            // 类加载时解码字符串
            StringDecoder.decode(byteArrayOf(), 213)
        }
    }

}
