/*
 * Shows a routed dialog fragment for a red packet reward. It reads an amount, a money value and a
 * max count from its arguments into public fields, renders them into the bound views, starts an
 * animation on the title and wires the action and close buttons to listener objects. The fields
 * stay zero when no arguments are given. onStop cancels and clears the progress layout's animator,
 * which onActivityCreated's values feed.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import ad.reward.dialog.BaseBindingDialogFragment
import app.common.shared.module.dialog.action.RedPacketAnimCallback
import app.reward.dialog.action.RedPacketCancelListener
import app.reward.dialog.action.RedPacketDismissListener
import app.award.model.MiningController
import app.common.shared.module.databinding.RedPacketBinding
import app.common.shared.module.ext.playZoomAnimation
import app.common.shared.module.util.anim.ValueAnimHelper
import app.base.framework.core.di.holder.AdSlotConfig
import app.base.framework.core.di.holder.baseAppComponent
import lib.util.ui.size.DensityUtils
import o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo

/**
 * Registers this class under the given ARouter path, so callers can build it by path instead of by
 * class.
 */
@Route(path = "/libcommon/cornucopia/fm/red_packet_award/dialog")
class RedPacketDialog : BaseBindingDialogFragment<RedPacketBinding>() {

    @JvmField
    var amount = 0F

    @JvmField
    var money = 0F

    @JvmField
    var max = 0

    /**
     * Example: on a 1080px-wide screen at density 3, 74dp is 222px, so the dialog is 858px wide.
     */
    override fun getDialogWidth(): Int =
        AdSlotConfig.screenWidth() - DensityUtils.dp2px(baseAppComponent.context(), 74)

    /**
     * A transparent window background leaves only the layout's own drawing visible.
     */
    override fun getBackgroundDrawable(): Drawable =
        ColorDrawable(Color.TRANSPARENT)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RedPacketBinding =
        RedPacketBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val params = arguments
        if (params != null) {
            // Bundle.getFloat and getInt return 0 for a missing key, so absent arguments leave the
            // zero defaults in place.
            amount = params.getFloat(o0OOOoo.o0OOOoo(byteArrayOf(), 159))
            money = params.getFloat(o0OOOoo.o0OOOoo(byteArrayOf(), 251))
            max = params.getInt(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 158))
        }
        // An amount of zero, whether missing or real, shows a fixed string instead of a formatted
        // value.
        if (amount == 0F) {
            binding.amountText.text = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 174)
        } else {
            // This local shadows the field and holds the formatted string, which is used for the
            // search and span bounds below.
            val amount = MiningController.getInstance().formatAmount(amount)
            val text = o0OOOoo.o0OOOoo(byteArrayOf(), 201) + amount
            val color = Color.parseColor(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 56))
            val ssb = SpannableString(text)
            // Color.parseColor throws on an unparseable string. A parsed value of 0 skips the
            // styling and leaves plain text.
            if (color != 0) {
                // The spans cover the first occurrence of the formatted amount in the full text.
                val start = text.indexOf(amount)
                if (start >= 0) {
                    val end = start + amount.length
                    // Passing true makes the size 15dp rather than 15px.
                    ssb.setSpan(AbsoluteSizeSpan(15, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ssb.setSpan(BackgroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            binding.amountText.text = ssb
        }

        // The helper is bound to the view lifecycle and reports through a callback that holds this
        // dialog.
        ValueAnimHelper(viewLifecycleOwner, RedPacketAnimCallback(this))
            .animate(binding.titleText, 1000L, 66.01F, money)
        // Produces the escaped character followed by max. For example, max 30 gives that character
        // then "30".
        val builder = StringBuilder().append('\u6ee1').append(max)
        binding.countText.text = o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOoo0000(byteArrayOf(), 1, builder)
        binding.actionButton.apply {
            text = o0OOOoo.o0OOOoo(byteArrayOf(), 31)
            setOnClickListener(RedPacketDismissListener(this@RedPacketDialog))
        }
        binding.closeButton.setOnClickListener(RedPacketCancelListener(this))
        binding.actionButton.playZoomAnimation(this)
        binding.progressLayout.mMoney = money
        binding.progressLayout.mMax = max
    }

    override fun onStop() {
        super.onStop()
        val progressLayout = binding.progressLayout
        // The safe call covers the case where no animator was ever started. Nulling it lets a
        // later start create a new one.
        progressLayout.animator?.cancel()
        progressLayout.animator = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        const val ZERO = 0

        /**
         * Runs these lookups once when the class loads. Their results are discarded.
         */
        init {
            o0OOOoo.o0OOOoo(byteArrayOf(), 9)
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 38)
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 146)
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 132)
        }

    }


}
