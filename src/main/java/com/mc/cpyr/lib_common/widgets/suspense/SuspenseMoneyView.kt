/*
 * A floating money badge that inflates its own layout and bobs up and down through an endlessly
 * repeating animation, paused while off-window and resumed on attach. It exposes its background
 * image's drawable to ImageProvider callers and hands clicks to SuspenseMoneyClickListener.
 * setCountDownGroup writes a countdown line whose number is drawn in a separate color.
 */
package com.mc.cpyr.lib_common.widgets.suspense

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.anim.fly.ImageProvider
import app.ui.suspense.SuspenseMoneyClickListener
import app.util.format.message.LogFormatter as SpanUtils

class SuspenseMoneyView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(context, null, 0), ImageProvider {

    private val moneyBg: AppCompatImageView
    private val countDownTv: AppCompatTextView

    var money: String = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 95)
    var positionTag: String = ""
    var listener: OnMoneyClickListener? = null

    var translationYAnim: ObjectAnimator? = null

    init {
        // With this view as root, View.inflate attaches the layout here and returns this same
        // view, so rootView, and with it the animation target, is the badge itself.
        val rootView = View.inflate(context, R.layout.libcommon_view_cornucopia_suspense_money, this)
        val moneyTv: AppCompatTextView = rootView.findViewById(R.id.viewMoneyTv)
        moneyBg = rootView.findViewById(R.id.viewMoneyBg)
        val countDownGroup: Group = rootView.findViewById(R.id.viewMoneyCountDownGroup)
        countDownTv = rootView.findViewById(R.id.viewMoneyCountDownTv)

        // Keyframes -8, 8, -8 begin and end at the same value, so each RESTART repeat continues
        // smoothly with no jump.
        translationYAnim = ObjectAnimator.ofFloat(
            rootView,
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 110),
            -8f, 8f, -8f
        )
        translationYAnim?.duration = 1500
        translationYAnim?.repeatCount = ValueAnimator.INFINITE
        translationYAnim?.repeatMode = ValueAnimator.RESTART
        translationYAnim?.interpolator = AccelerateDecelerateInterpolator()
        // A random delay from 0 to 1000 ms lets several badges start out of phase.
        translationYAnim?.startDelay = (0L.rangeTo(1000L)).random()
        translationYAnim?.start()

        setOnClickListener(SuspenseMoneyClickListener(this))
    }

    override fun getDrawable(): Drawable = moneyBg.drawable

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts the animation again after onDetachedFromWindow cancelled it, so a re-attached
        // badge moves again.
        translationYAnim?.start()
    }

    override fun onDetachedFromWindow() {
        // The animation repeats forever, so cancelling here is what stops it once the view leaves
        // the window.
        translationYAnim?.cancel()
        super.onDetachedFromWindow()
    }

    fun setCountDownGroup(countdownNum: Int) {
        // The label is a fixed prefix followed by the number, e.g. 5 gives prefix + "5", and the
        // number is the only key to color.
        val countDownText = "${o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 116)}$countdownNum"
        val colorKeys = arrayOf<String?>(countdownNum.toString())
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; a parsed
        // value of 0 (fully transparent black) skips coloring.
        val colorRes = Color.parseColor(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 225))
        val spanText = SpannableString(countDownText)
        // Colors the first occurrence of each key; stops at the first key that is not found
        if (colorRes != 0) {
            for (key in colorKeys) {
                if (key != null) {
                    val start = countDownText.indexOf(key, 0, false)
                    if (start < 0) {
                        break
                    }
                    SpanUtils.setColorSpan(colorRes, spanText, start, key.length + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        countDownTv.text = spanText
    }

    /**
     * Callback contract carrying the money text, the position tag and a satisfied flag.
     */
    interface OnMoneyClickListener {

        fun onMoneyClick(v: View, money: String, positionTag: String, isSatisfied: Boolean)
    }
}
