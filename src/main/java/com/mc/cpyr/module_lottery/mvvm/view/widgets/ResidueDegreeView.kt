/*
 * Shows an auto-exchange switch and a remaining-count label inflated from a layout, seeded from
 * XML attributes, and updated through the autoNum and autoLottery setters, which write each value
 * straight into the views; callers see switch changes only through setSwitchListener.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.mc.cpyr.module_lottery.R

/**
 * 剩余机会Lay
 */
class ResidueDegreeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {
    /**
     * 设置自动兑奖次数
     *
     */
    var autoNum = 50
        set(value) {
            field = value
            // A negative count is stored but leaves the label's previous text; otherwise the label
            // reads a fixed prefix followed by the number, so 50 shows the prefix plus "50".
            if (value >= 0) {
                mResidueTimeText.text = "${o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 5)}$value"
            }
        }

    /**
     * 设置是否开启自动兑奖
     *
     */
    var autoLottery = true
        set(value) {
            field = value
            // Setting isChecked fires the listener registered through setSwitchListener when the
            // state actually changes.
            mAutoLotterySwitch.isChecked = value
        }

    /**
     * 自动兑奖开关
     */
    private val mAutoLotterySwitch: SwitchCompat
    /**
     * 剩余次数文字
     */
    private val mResidueTimeText: AppCompatTextView

    init {
        val rootView = View.inflate(context, R.layout.lottery_view_residue_degree, this)
        val array = context.obtainStyledAttributes(attrs, R.styleable.ResidueDegreeView)
        val autoNum = array.getInt(R.styleable.ResidueDegreeView_exchange_lottery_num, 50)
        val isAutoLottery = array.getBoolean(R.styleable.ResidueDegreeView_isAuto, true)
        array.recycle()

        mAutoLotterySwitch = rootView.findViewById(R.id.residue_degree_sv)
        mResidueTimeText = rootView.findViewById(R.id.residue_degree_tv)
        // Assigned through the setters only after both views are found, because the setters write
        // into them; the property initializers above bypass the setters.
        this.autoNum = autoNum
        autoLottery = isAutoLottery

    }

    /**
     * 设置开关监听
     */
    fun setSwitchListener(listener: CompoundButton.OnCheckedChangeListener) {
        mAutoLotterySwitch.setOnCheckedChangeListener(listener)
    }

}
