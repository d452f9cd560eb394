/*
 * Shows a withdrawal dialog that reads money and maxMoney from its fragment arguments in
 * onActivityCreated and then fills every view from them. The tip line puts the whole-number part
 * of maxMoney in larger, coloured text, a second line includes the app's label, and the confirm
 * button's text depends on whether money has reached maxMoney. Both values are also passed to
 * progressView. Clicks go to copy and dismiss listener objects that are given this dialog.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.console.report.EventDispatcher
import app.common.base.ui.databinding.DialogWithdrawCashBinding
import ad.reward.dialog.BaseBindingDialogFragment
import app.reward.dialog.action.WithdrawCopyListener
import app.reward.dialog.action.WithdrawDismissListener
import app.common.base.ui.ext.playZoomAnimation
import app.core.runtime.base.component.provider.AdSlotConfig
import app.core.runtime.base.component.provider.AppComponentHolder
import app.util.format.message.LogFormatter as TextHelper
import support.text.StringDecoder as TextCipher
import support.text.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import lib.ui.util.size.ArrayViews

@Route(path = "/cornucopia/fmt/withdraw")
class WithdrawCashDialog : BaseBindingDialogFragment<DialogWithdrawCashBinding>() {
    /**
     * Stays 0 unless the arguments bundle sets it; Bundle.getFloat also returns 0 for a missing
     * key.
     */
    @JvmField
    var money: Float = 0f
    @JvmField
    var maxMoney: Float = 0f

    companion object {
        const val DEFAULT_VALUE = 0

        init {
            StringDecoder.decode(byteArrayOf(), 195)
            TextCipher.decode(byteArrayOf(), 245)
            StringDecoder.decode(byteArrayOf(), 10)
        }
    }

    /**
     * Screen height minus 74 passed through ArrayViews.dp2px; if that returns 222 on a 2000 px
     * screen, the offset is 1778.
     */
    override fun getBottomOffset(): Int {
        return AdSlotConfig.getScreenHeight() - ArrayViews.dp2px(
            AppComponentHolder.baseAppComponent.getContext(),
            74
        )
    }

    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?)
            : DialogWithdrawCashBinding {
        val binding = DialogWithdrawCashBinding.inflate(
            inflater,
            container,
            false
        )
        return binding
    }

    override fun onActivityCreated(arguments: Bundle?) {
        super.onActivityCreated(arguments)
        EventDispatcher.onNavigate(TextCipher.decode(byteArrayOf(), 68))

        // With no arguments, money and maxMoney keep their current values, which are 0 for a new
        // instance.
        val bundle = getArguments()
        if (bundle != null) {
            this.money = bundle.getFloat(StringDecoder.decode(byteArrayOf(), 170))
            this.maxMoney = bundle.getFloat(TextCipher.decode(byteArrayOf(), 163))
        }

        // maxMoney is cut toward zero, so 99.9f gives "99"; this same text is searched for in the
        // message below.
        val s1 = maxMoney.toInt().toString()
        val builder = StringBuilder()
        TextHelper.appendDecoded(byteArrayOf(), 212, builder, s1)
        val s2 = TextHelper.appendDecodedAndBuild(byteArrayOf(), 103, builder)
        val desColor = TextCipher.decode(byteArrayOf(), 21)
        val colorRes = Color.parseColor(desColor)
        val styledString = SpannableString(s2)
        val startIndex: Int
        // A result of 0 is fully transparent black, and in that case the message is left unstyled.
        if (colorRes != 0) {
            // Enlarge and colour the amount inside the message
            startIndex = s2.indexOf(s1)
            // A result of -1 means the amount is not in the message, so no span is set.
            if (startIndex >= 0) {
                val endIndex = startIndex + s1.length
                // The true flag makes 63 a size in dp rather than in pixels.
                styledString.setSpan(AbsoluteSizeSpan(63, true), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                TextHelper.setColorSpan(
                    colorRes,
                    styledString,
                    startIndex,
                    startIndex + s1.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        binding.tvMoneyTip.setText(styledString)
        val str1 = TextHelper.finishDecoded(
            byteArrayOf(),
            233,
            StringBuilder().append(TextCipher.decode(byteArrayOf(), 223)).append(
                try {
                    // The label comes from applicationInfo.labelRes. If that is 0 or cannot be
                    // resolved, the thrown exception is caught and an empty string is appended, so
                    // the line still shows.
                    val mPInfo = AppComponentHolder.baseAppComponent.getContext().packageManager
                        .getPackageInfo(AppComponentHolder.baseAppComponent.getContext().packageName, 0);
                    "${mPInfo.applicationInfo!!.labelRes.let {
                        AppComponentHolder.baseAppComponent.getContext().resources.getString(
                            it
                        )
                    }}"
                } catch (e: Exception) {
                    e.printStackTrace();
                    ""
                }
            )
        )
        binding.tvAppTip.setText(str1)
        // Being equal counts as reached, so with no arguments (0 and 0) the first text is used.
        if (money >= maxMoney) {
            binding.btnConfirm.setText(TextCipher.decode(byteArrayOf(), 184))
        } else {
            binding.btnConfirm.setText(TextCipher.decode(byteArrayOf(), 254))
        }
        binding.btnConfirm.playZoomAnimation(this)
        binding.btnConfirm.setOnClickListener(WithdrawCopyListener(this))
        binding.closeView.setOnClickListener(WithdrawDismissListener(this))
        // The progress view gets money unchanged, but its maximum is maxMoney cut to an Int.
        binding.progressView.mMoney = money
        binding.progressView.mMax = maxMoney.toInt()
    }

    /**
     * Adds nothing beyond the base class behaviour.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
