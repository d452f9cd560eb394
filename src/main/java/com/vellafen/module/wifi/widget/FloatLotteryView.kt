/*
 * Shows a floating lottery image that spins while attached, with the layout inflated on attach and
 * unbound on detach.
 */
package com.vellafen.module.wifi.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.feature.util.ext.getFragmentActivity
import app.ui.binding.SingleImageBinding
import com.vellafen.baselib.view.anim.SpinAnimator

class FloatLotteryView(context: Context) : FrameLayout(context, null, 0) {

    private lateinit var lotteryBinding: SingleImageBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lotteryBinding = SingleImageBinding
            .inflate(LayoutInflater.from(context), this, true)
        // The spin runs only when the context resolves to a fragment activity. It is tied to that
        // activity's lifecycle, not the view's.
        context.getFragmentActivity()?.also {
            val imageView = lotteryBinding.imageView
            SpinAnimator(it.lifecycle, imageView, -90.0f, 360.0f, -90.0f).start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lotteryBinding.unbind()
    }

}
