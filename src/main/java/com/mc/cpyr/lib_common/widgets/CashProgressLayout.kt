/*
 * Shows a cash progress bar whose state lives in observable fields that the inflated data-binding
 * layout can read. Setting mMoney updates mProgress at once and runs a 1000 ms count-up animation
 * whose updates go to CashProgressAnimator. Setting mMax rebuilds the sMAX text from the gap
 * between the new value and the current mMoney, and sets mMaxProgress. Because that text uses the
 * current mMoney, set mMoney before mMax.
 */
package com.mc.cpyr.lib_common.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.mc.cpyr.lib_common.R
import app.award.model.MiningController
import app.cash.progress.CashProgressAnimator
import com.mc.cpyr.lib_common.databinding.LibcommonLayoutCashProgressBinding

class CashProgressLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : RelativeLayout(context, attributeSet, 0) {


    var animator: ValueAnimator? = null

    var mMoney: Float = 0f
        set(value) {
            field = value
            mProgress.set(field.toInt())
            val finalMoney = field.toInt()
            // The previous animation is ended first so two animators never drive this view at
            // once. With 42.7, the progress becomes 42 and animates from 0 to 42. With 0.5, the
            // value truncates to 0 and no animation starts.
            animator?.end()
            if (finalMoney > 0) {
                animator = ValueAnimator.ofInt(0, finalMoney).apply {
                    duration = 1000
                    interpolator = DecelerateInterpolator()
                    repeatCount = 0
                    addUpdateListener(CashProgressAnimator(this@CashProgressLayout))
                }
                animator?.start()
            }
        }

    lateinit var binding: LibcommonLayoutCashProgressBinding

    var mProgress: ObservableField<Int> = ObservableField(0)

    var sMAX: ObservableField<String> = ObservableField()
    var mMaxProgress: ObservableField<Int> = ObservableField(0)
    private var max: Int = 100

    var mMode: ObservableField<Int> = ObservableField(0)

    var mMax: Int
        get() = max
        set(value) {
            // The value passed to formatAmount is the new max minus the current money, so 100 with
            // mMoney 42.7 formats 57.3.
            val amount = MiningController.instance.formatAmount(value - mMoney)
            val builder = StringBuilder()
            o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOoOO0(byteArrayOf(), 180, builder, amount)
            sMAX.set(builder.append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 237)).toString())
            // The bar's max sits 30 below the value given, so 100 becomes 70.
            mMaxProgress.set(value - 30)
        }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.libcommon_layout_cash_progress,
            this,
            true
        )

        // Hands this view to the layout's binding variable, so binding expressions can read its
        // observable fields.
        binding.setCashProgressLayout(
           this@CashProgressLayout
        )
        var ta: TypedArray? = null
        try {
            ta = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.CashProgressLayout
            )
            // mode defaults to 0. A failure while reading is only printed, and the finally block
            // recycles the TypedArray either way.
            mMode.set(ta.getInt(R.styleable.CashProgressLayout_mode,0))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            ta?.recycle()
        }

    }

}
