/*
 * Close control that starts disabled while a CloseCountDownTimer runs. The timer starts during
 * construction and lasts count_down_time seconds (3 by default), ticking once a second. The timer
 * receives this view and can reach its private logger through getLogger.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.anim.filter.LoggerFactory
import app.cash.progress.CloseCountDownTimer
import com.mc.cpyr.lib_common.R

/**
 * 关闭弹框
 */

class CountDownCloseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    var countDownTime = 3
    lateinit var closeTimeText: AppCompatTextView
    lateinit var closeIcon: AppCompatImageView
    private val log: LoggerFactory.AdLogger
        get() = LoggerFactory.getLogger(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 122))

    var timer: CountDownTimer? = null

    init {
        val view = View.inflate(
            context,
            R.layout.libcommmon_view_count_down_close,
            this
        )
        closeTimeText = view.findViewById(R.id.withdrawViewCloseTimeTv)
        closeIcon = view.findViewById(R.id.withdrawViewCloseIv)
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.CountDownCloseView
        )
        countDownTime =
            ta.getInteger(R.styleable.CountDownCloseView_count_down_time, 3)
        ta.recycle()
        // Starts disabled, and this class never re-enables it itself.
        isEnabled = false
        // A count of 3 gives 3000 ms in total with a tick every 1000 ms. The timer starts as soon
        // as the view is built.
        timer = CloseCountDownTimer(this,countDownTime * 1000L, 1000)
        timer?.start()
    }

    companion object {
        @JvmStatic
        fun getLogger(view: CountDownCloseView): LoggerFactory.AdLogger {
            return view.log
        }
    }
}
