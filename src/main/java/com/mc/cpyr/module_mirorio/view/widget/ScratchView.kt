/*
 * Draws an optional theme-supplied cover image and over it an opaque mask bitmap the size of the
 * view. Touch drags build a path that is stroked onto the mask with DST_OUT, punching transparent
 * holes through which the cover shows. The mask is created and filled in onMeasure, the path grows
 * in onTouchEvent, and onDraw replays the whole path, so a measure pass must come before the first
 * draw.
 */
package com.mc.cpyr.module_mirorio.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.View

import com.common.base.core.util.log.LogUtil
import com.mc.cpyr.module_mirorio.R

import kotlin.math.abs

/**
 * 刮刮乐视图：手指划过的轨迹会擦除遮罩层
 */
internal class ScratchView(context: Context) : View(
    context, null, 0
) {
    /**标记的位图大小和视图大小一样 */
    private var maskBitmap: Bitmap? = null
    /**mask绘制画布*/
    private var maskCanvas: Canvas? = null
    /**外层绘制 */
    private var outerBitmap: Bitmap? = null
    /** 画笔，路径*/
    private val paint: Paint = Paint()
    private val scratchPath: Path = Path()


    private var lastX = 0
    private var lastY = 0

    private val log: LogUtil.Printer get() = LogUtil.tag(ScratchView::class.java.simpleName)

    init {
        // With no AttributeSet passed, the ScratchView attributes come only from the context's
        // theme.
        val typedArray = context.obtainStyledAttributes(null, R.styleable.ScratchView)
        outerBitmap = typedArray.getDrawable(R.styleable.ScratchView_outter_bg)?.let {
            var result: Bitmap? = null
            val width = it.intrinsicWidth
            val height = it.intrinsicHeight
            if (it is BitmapDrawable) {
                result = if (width == it.intrinsicWidth && height == it.intrinsicHeight) {
                    it.bitmap
                } else {
                    Bitmap.createScaledBitmap(it.bitmap, width, height, true)
                }
            } else {
                // Non-bitmap drawables are rendered at their intrinsic size into a new bitmap, and
                // their original bounds are restored afterwards.
                val bounds = it.bounds
                val left = bounds.left
                val top = bounds.top
                val right = bounds.right
                val bottom = bounds.bottom
                result = Bitmap.createBitmap(
                    width, height, Bitmap.Config.ARGB_8888
                )
                it.setBounds(0, 0, width, height)
                it.draw(Canvas(result!!))
                it.setBounds(left, top, right, bottom)
            }
            result
        }
        typedArray.recycle()

    }


    override fun onDraw(
        canvas: Canvas?
    ) {
        super.onDraw(canvas)
        // 绘制 out layer（有外层图时）
        outerBitmap?.let { canvas?.drawBitmap(it, 0F, 0F, null) }

        // DST_OUT erases mask pixels wherever the stroke lands, leaving what lies beneath visible
        // there.
        paint.xfermode = PorterDuffXfermode(
            PorterDuff.Mode.DST_OUT
        ) // 清除交集部分从而将流入层显现

        // 绘制一个空心轨迹路径
        maskCanvas?.drawPath(scratchPath, paint)

        // 强制绘制一个内部
        canvas?.drawBitmap(maskBitmap!!, 0F, 0F, null)
    }

    override fun onMeasure(
        widthMeasureSpec: Int, heightMeasureSpec: Int
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Each measure pass replaces the mask with a freshly filled one, and the retained path
        // clears it again on the next draw.
        maskBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
        // 创建画布以绘制一些东西
        maskCanvas = Canvas(maskBitmap!!)

        paint.apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            // An 80 px round stroke clears a band 40 px to each side of the finger's path.
            strokeWidth = 80F //画笔大小决定了刮的区域
        }

        // Color.parseColor throws IllegalArgumentException if the returned string is not a
        // recognised colour.
        val maskColor = Color.parseColor(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 95))

        // 为要画的东西着色
        // 所以用户只能看到外层
        maskCanvas!!.drawColor(maskColor)
    }


    override fun onTouchEvent(
        e: MotionEvent
    ): Boolean {
        val action = e.action
        val x = e.x.toInt()
        val y = e.y.toInt()

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = x
                lastY = y
                scratchPath.moveTo(x.toFloat(), y.toFloat())
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(x - lastX)
                val dy = abs(y - lastY)

                // A point joins the path only if it moved more than 3 px on some axis since the
                // previous event: (10,10) to (12,15) adds a segment, (10,10) to (12,12) does not.
                if (dx > 3 || dy > 3) {
                    scratchPath.lineTo(x.toFloat(), y.toFloat())
                }

                lastX = x
                lastY = y
            }
        }

        // Returning true for ACTION_DOWN keeps the following move events coming to this view.
        invalidate()
        return true
    }
}
