/*
 * Floating wheel view whose only behaviour is inflating its Lottie layout on attach and unbinding
 * it on detach.
 */
package com.vellafen.module.wifi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.LottieBaseBinding

class FloatLotteryWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : FrameLayout(context, attrs, defStyleAttrs) {

    private lateinit var wheelBinding: LottieBaseBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Inflated on attach, not in the constructor. Reading wheelBinding before the first attach
        // throws, because it is lateinit.
        wheelBinding = LottieBaseBinding
            .inflate(LayoutInflater.from(context), this, true)

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        wheelBinding.unbind()
    }

}
