/*
 * Shows a full-height transparent dialog with a reward amount and how much is left before a
 * maximum is reached. All setup happens in onActivityCreated. It reads money and maxMoney from the
 * arguments and builds sized and colored spannable texts from them. It also sets the button label
 * depending on AppSwitch, wires the go and close listeners, and passes both values to the progress
 * view. onStop later cancels and clears that progress view's animator, so the two lifecycle
 * methods share that field.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route

import java.util.Locale

import app.core.base.common.AppSwitch
import app.core.base.common.stat.PageTracker
import app.ui.base.common.databinding.LibcommonDialogMoneyTaskBinding
import app.reward.dialog.action.MoneyTaskClickListener
import app.reward.dialog.action.MoneyTaskDismissListener
import ad.reward.dialog.BaseBindingDialogFragment
import app.ui.base.common.ext.startScaleAnimation
import app.platform.frame.lib.common.runtime.ExpandApplication
import app.platform.frame.lib.common.runtime.ScreenUtils
import support.text.StringDecoder
import app.util.format.message.LogFormatter as TextHelper

import adapt.screen.size.util.getAdapterValue

import support.text.StringDecoder as StringCodec

/**
 * Registered under this ARouter path so it can be opened by path, with the two amounts passed in
 * the fragment arguments.
 */
@Route(path = "/libcommon/cornucopia/fm/video/dialog")
class MoneyTaskDialog: BaseBindingDialogFragment<LibcommonDialogMoneyTaskBinding>() {

    /**
     * Filled from the arguments in onActivityCreated. It stays 0f when there are no arguments, and
     * Bundle.getFloat also returns 0f for a missing key.
     */
    var money: Float = 0f
    var maxMoney: Float = 0f

    /**
     * The height is the screen height minus 74 units, scaled by the adapter for the current
     * configuration state.
     */
    override fun getDialogHeight(): Int = ScreenUtils.getScreenHeight().minus(getAdapterValue(
        ExpandApplication.baseAppComponent.getCfgState(), 74))

    override fun getBackgroundDrawable(): Drawable = ColorDrawable(android.graphics.Color.TRANSPARENT)

    companion object{
        const val ZERO_VALUE = 0

        init {
            StringCodec.decode(byteArrayOf(), 40)
            StringCodec.decode(byteArrayOf(), 26)
            StringCodec.decode(byteArrayOf(), 89)
        }
    }


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LibcommonDialogMoneyTaskBinding {
        return LibcommonDialogMoneyTaskBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            money = it.getFloat(StringDecoder.decode(byteArrayOf(), 85))
            maxMoney = it.getFloat(StringDecoder.decode(byteArrayOf(), 138))
        }

        //页面统计
        PageTracker.onNavigate(StringCodec.decode(byteArrayOf(), 222))
        
        //设置相关内容
        val moneyStr = String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 227), money)
        // moneyText is the same as moneyStr, so the indexOf below finds it at 0 and the spans
        // cover the whole text.
        val moneyText = moneyStr + ""
        val moneyColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 255))
        val moneySpannable = SpannableString(moneyText)
        // A parsed color of 0 leaves the text unstyled, while Color.parseColor throws rather than
        // returning 0 for an unrecognized color string.
        if (moneyColor != 0) {
            val start = moneyText.indexOf(moneyStr)
            if (start >= 0) {
                val end = moneyStr.length + start
                // The size is 63 dip because the second argument is true, and flag 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                moneySpannable.setSpan(AbsoluteSizeSpan(63, true), start, end, 33)
                TextHelper.setColorSpan(moneyColor, moneySpannable, start, moneyStr.length + start, 33)
            }
        }
        binding.tvMoney.text = moneySpannable

        //金币任务文字
        val maxTaskToNextTimeStr = String.format(Locale.getDefault(), StringCodec.decode(byteArrayOf(), 110),
            if(maxMoney >= money) (maxMoney - money) else 0F)
        // The remaining amount above is clamped at zero: maxMoney 10 and money 3.5 give 6.5, while
        // money 12 gives 0. toInt truncates, so a maxMoney of 9.9 shows as 9.
        val maxMoneyStr = maxMoney.toInt().toString()
        val builder = StringBuilder()
        TextHelper.appendDecoded(byteArrayOf(), 173, builder, maxTaskToNextTimeStr)
        val taskText = builder.append(StringCodec.decode(byteArrayOf(), 143)).append(maxMoneyStr).append('\u5143').toString()
        val highlights = arrayOf<String?>(maxTaskToNextTimeStr, maxMoneyStr)
        val taskColor = Color.parseColor(StringCodec.decode(byteArrayOf(), 213))
        val taskSpannable = SpannableString(taskText)
        if (taskColor != 0) {
            // Each highlight is colored only at its first occurrence. If one is not found, the
            // break also skips every highlight after it.
            for (highlight in highlights) {
                if (highlight != null) {
                    val start = taskText.indexOf(highlight)
                    if (start < 0) {
                        break
                    }
                    TextHelper.setColorSpan(taskColor, taskSpannable, start, highlight.length + start, 33)
                }
            }
        }
        binding.tvTaskTip.text = taskSpannable

        //按钮文字
        var buttonText = StringDecoder.decode(byteArrayOf(), 172)
        // When the switch is off, the label is combined with a second decoded piece through
        // joinDecoded before it is shown.
        if(!AppSwitch.instance.isEnabled()) {
            val buttonBuilder = StringBuilder()
            buttonText = TextHelper.joinDecoded(byteArrayOf(), 248, buttonBuilder, buttonText)
        }
        binding.btnGo.text = buttonText

        //点击事件
        binding.btnGo.setOnClickListener(MoneyTaskClickListener(this))
        binding.closeView.setOnClickListener(MoneyTaskDismissListener(this))

        // The scale animation is tied to viewLifecycleOwner, so it follows the dialog's view
        // lifecycle rather than the fragment's.
        binding.btnGo.startScaleAnimation(viewLifecycleOwner)

        binding.cashProgress.mMoney = money
        // mMax takes an Int, so maxMoney is truncated here the same way as maxMoneyStr.
        binding.cashProgress.mMax = maxMoney.toInt()
    }

    /**
     * Cancels any running progress animation once the dialog stops, then sets the field to null so
     * the stopped animator is not held by the view.
     */
    override fun onStop() {
        super.onStop()
        val cashProgress = binding.cashProgress
        val animator = cashProgress.animator
        animator?.cancel()
        cashProgress.animator = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
