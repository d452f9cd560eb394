/*
 * A text view that counts a remaining time down in red once per second, then falls back to a
 * configurable default text in white. Each tick passes the start value minus the tick count to
 * setCountdownText, which formats minutes and seconds or, at zero or below, disposes the ticker
 * and shows the default.
 */
package com.vellafen.module.wifi.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.module.core.res.Color
import app.module.core.res.Styleable
import lib.common.ktx.view.setTextColorRes
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit
import o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo

class FloatCountdownView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var countdownDisposable: Disposable? = null

    var defaultText: String = o0OOOoo.o0OOOoo(byteArrayOf(), 220)

    init {

        /**
         * 初始化参数
         */
        context.obtainStyledAttributes(attrs, Styleable.FloatCountdownView).apply {
            // Keeps the field's initial value when the attribute is not set.
            defaultText = getString(Styleable.FloatCountdownView_floatDefaultText) ?: defaultText
            recycle()
        }
    }

    private fun setCountdownText(leftTime: Long) {
        text = if (leftTime <= 0) {
            countdownDisposable?.dispose()
            countdownDisposable = null
            // Inside apply the receiver is the String, so setTextColorRes acts on the view while
            // the string itself becomes the text.
            defaultText.apply {
                setTextColorRes(Color.white)
            }
        } else {
            // For 125: minute is 2 and s is 5.
            val minute = leftTime / 60
            val s = leftTime % 60
            String.format(Locale.getDefault(), o0OOOoo.o0OOOoo(byteArrayOf(), 213), minute, s)
        }
    }


    fun startCountdown(leftTime: Long) {
        // Values of 600000 or more skip the countdown and show the default text.
        if (leftTime >= 10 * 60 * 1000) {
            setCountdownText(0)
        } else if (leftTime <= 0) {
            setCountdownText(leftTime)
        } else {
            setCountdownText(leftTime)
            setTextColorRes(Color.red)
            // Ticks start at 0 one second later, so a start of 3 shows 3, then 3, 2, 1, and the
            // tick giving 0 ends the countdown.
            countdownDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { setCountdownText(leftTime - it) }
        }
    }

    companion object {
        init {
            o0OOOoo.o0OOOoo(byteArrayOf(), 39)
        }
    }

}
